/*
 * Builds the field metadata for TableRespInstitucional, which has two attributes, descricao as a
 * String and id as a Long, both optional. The static block creates both definitions when the class
 * loads. createDefinitionsMap then files them under their own names.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRespInstitucional}.
 */
public class TableRespInstitucionalFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below. Java runs that block when the class is initialised,
     * which is before any constructor or createDefinitionsMap call, so these fields are set by the
     * time they are read.
     */
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public TableRespInstitucionalFieldAttributes() {
    }

    /**
     * Always returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each definition is keyed by the name it was built with, so the map keys are "descricao"
        // and "id".
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The cast is needed because setMandatory and setType are chained, and the chain's result
        // is typed more broadly than DataSetAttributeDefinition.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRespInstitucional.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRespInstitucional.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
