/*
 * Defines the two key attributes of TableCategoriaId, both mandatory and of type Long. They are
 * built once in the static block and returned by createDefinitionsMap in a map keyed by name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCategoriaId}.
 */
public class TableCategoriaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCarreira;
    public static DataSetAttributeDefinition codeCategoria;

    public TableCategoriaIdFieldAttributes() {
    }

    /**
     * No description attribute is defined for the key, so TableCategoriaId.getDescriptionField
     * returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already set both fields when the class initialized, so each put
        // receives a non-null definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCarreira.getName(), codeCarreira);
        definitions.put(codeCategoria.getName(), codeCategoria);
        return definitions;
    }

    static {
        codeCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoriaId.class, "codeCarreira")
            .setMandatory(true)
            .setType(Long.class);
        codeCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoriaId.class, "codeCategoria")
            .setMandatory(true)
            .setType(Long.class);
    }
}
