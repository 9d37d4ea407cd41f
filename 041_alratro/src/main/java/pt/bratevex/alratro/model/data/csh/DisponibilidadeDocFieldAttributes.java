/*
 * Defines the two DisponibilidadeDoc attributes, the mandatory composite key id and the optional
 * String observacoes, in a static block when the class is initialised. createDefinitionsMap then
 * exposes them in a case-insensitive map keyed by definition name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisponibilidadeDoc}.
 */
public class DisponibilidadeDocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;

    public DisponibilidadeDocFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static fields, which the static block has already filled when the class was
        // initialised.
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        return definitions;
    }

    static {
        // Unlike the DetalheHorarioRef definitions, these set no schema, table or column, only
        // whether the attribute is mandatory and its type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeDoc.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.DisponibilidadeDocId.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeDoc.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
    }
}
