/*
 * Defines the attribute metadata for Accoes: the static initializer creates one definition per
 * column, each tied to schema WEB_CSD and table T_ACCOES, and createDefinitionsMap gathers them
 * into a case-insensitive map keyed by each definition's name. The static block runs at class
 * initialization, before any instance exists, so the map never receives an unset field.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Accoes}, table T_ACCOES.
 */
public class AccoesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition accao;
    public static DataSetAttributeDefinition aplicacao;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public AccoesFieldAttributes() {
    }

    /**
     * Accoes declares no description attribute, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so a lookup must match a definition's name only in its letters, not in
        // their case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(accao.getName(), accao);
        definitions.put(aplicacao.getName(), aplicacao);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        accao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Accoes.class, "accao")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_ACCOES")
            .setMandatory(false)
            .setType(String.class);
        aplicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Accoes.class, "aplicacao")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_ACCOES")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Accoes.class, "descricao")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_ACCOES")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute, matching its role as the single primary key in
        // Accoes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Accoes.class, "id")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_ACCOES")
            .setMandatory(true)
            .setType(Long.class);
    }
}
