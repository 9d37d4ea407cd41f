/*
 * Holds the attribute definitions for TableItem: the static block declares codeItem as an optional
 * Long and descItem as an optional String, and createDefinitionsMap registers both in a
 * CaseInsensitiveHashMap keyed by their names.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableItem}.
 */
public class TableItemFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeItem;
    public static DataSetAttributeDefinition descItem;

    public TableItemFieldAttributes() {
    }

    public static String getDescriptionField() {
        // TableItem has no description attribute, so null is returned.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Uses the statics set by the static block, which runs during class initialization before
        // any instance exists.
        definitions.put(codeItem.getName(), codeItem);
        definitions.put(descItem.getName(), descItem);
        return definitions;
    }

    static {
        // Both attributes are optional, and the declared types match the Long and String fields in
        // TableItem, whose setters cast to those same types.
        codeItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItem.class, "codeItem")
            .setMandatory(false)
            .setType(Long.class);
        descItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItem.class, "descItem")
            .setMandatory(false)
            .setType(String.class);
    }
}
