/*
 * Supplies the attribute metadata for TableTipdis. The static initializer defines codeTipdis as a
 * Long and descTipdis as a String, and createDefinitionsMap places both in a map keyed by each
 * definition's name. Class initialization fills the static fields before any instance can call the
 * map builder.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipdis}.
 */
public class TableTipdisFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipdis;
    public static DataSetAttributeDefinition descTipdis;

    public TableTipdisFieldAttributes() {
    }

    /**
     * Returns null because neither attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipdis.getName(), codeTipdis);
        definitions.put(descTipdis.getName(), descTipdis);
        return definitions;
    }

    static {
        // Neither attribute is mandatory, including codeTipdis, which TableTipdis lists as its
        // key.
        codeTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipdis.class, "codeTipdis")
            .setMandatory(false)
            .setType(Long.class);
        descTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipdis.class, "descTipdis")
            .setMandatory(false)
            .setType(String.class);
    }
}
