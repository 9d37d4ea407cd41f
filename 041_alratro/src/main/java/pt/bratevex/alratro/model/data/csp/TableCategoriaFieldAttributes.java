/*
 * Holds the attribute definitions of TableCategoria, created once in the static block and gathered
 * by createDefinitionsMap into a map keyed by name. The id is marked mandatory with the key class
 * as its type, while descCategoria and tableCarreira are optional.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCategoria}.
 */
public class TableCategoriaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descCategoria;
    public static DataSetAttributeDefinition tableCarreira;

    public TableCategoriaFieldAttributes() {
    }

    /**
     * No attribute is named as the description, so TableCategoria.getDescriptionField also returns
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block sets these fields when the class initializes, before any instance can
        // call this method, so none of them is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descCategoria.getName(), descCategoria);
        definitions.put(tableCarreira.getName(), tableCarreira);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoria.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csp.TableCategoriaId.class);
        descCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoria.class, "descCategoria")
            .setMandatory(false)
            .setType(String.class);
        tableCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoria.class, "tableCarreira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCarreira.class);
    }
}
