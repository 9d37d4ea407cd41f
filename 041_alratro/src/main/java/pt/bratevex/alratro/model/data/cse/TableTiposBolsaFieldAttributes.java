/*
 * Declares the attributes of TableTiposBolsa: codigo as an optional Long and descricao as an
 * optional string, both built by the static block when the class loads. createDefinitionsMap
 * places them in a case-insensitive map keyed by name, and getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTiposBolsa}.
 */
public class TableTiposBolsaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition descricao;

    public TableTiposBolsaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The map is keyed by getName(), so later lookups work with any letter case.
        definitions.put(codigo.getName(), codigo);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        // Declared with type Long and not mandatory, even though TableTiposBolsa uses codigo as
        // its primary key.
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposBolsa.class, "codigo")
            .setMandatory(false)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposBolsa.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
