/*
 * Defines the optional Long codeTipo and String descItem attributes of TableItemscont, with no
 * schema or table set, and exposes them as a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableItemscont}.
 */
public class TableItemscontFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition descItem;

    public TableItemscontFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null because no description attribute is defined, and
        // TableItemscont.getDescriptionField() passes that on.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Uses the static definitions, which class initialization sets before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(descItem.getName(), descItem);
        return definitions;
    }

    static {
        // The Long type here matches the Long field and parser in TableItemscont.
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItemscont.class, "codeTipo")
            .setMandatory(false)
            .setType(Long.class);
        descItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItemscont.class, "descItem")
            .setMandatory(false)
            .setType(String.class);
    }
}
