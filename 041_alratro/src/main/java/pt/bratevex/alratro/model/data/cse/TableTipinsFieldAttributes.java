/*
 * Provides the attribute metadata for TableTipins. A static initializer creates optional
 * definitions for codeTipIns, typed Long, and descTipIns, typed String. createDefinitionsMap
 * returns both in a map keyed by their names. Because the statics are set during class
 * initialization, they are in place before any instance builds the map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipins}.
 */
public class TableTipinsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipIns;
    public static DataSetAttributeDefinition descTipIns;

    public TableTipinsFieldAttributes() {
    }

    /**
     * Always null, because neither attribute is chosen as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipIns.getName(), codeTipIns);
        definitions.put(descTipIns.getName(), descTipIns);
        return definitions;
    }

    static {
        // The key column codeTipIns is still declared optional here.
        codeTipIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipins.class, "codeTipIns")
            .setMandatory(false)
            .setType(Long.class);
        descTipIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipins.class, "descTipIns")
            .setMandatory(false)
            .setType(String.class);
    }
}
