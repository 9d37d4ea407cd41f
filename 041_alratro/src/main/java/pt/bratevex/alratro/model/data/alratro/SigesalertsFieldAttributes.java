/*
 * Builds the three attribute definitions of Sigesalerts in a static block and hands them out from
 * createDefinitionsMap in a new map keyed by name; id is the mandatory Long key, tablename an
 * optional String and tablerowid an optional Long.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Sigesalerts}.
 */
public class SigesalertsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tablename;
    public static DataSetAttributeDefinition tablerowid;

    public SigesalertsFieldAttributes() {
    }

    /**
     * Always null, so no attribute is named as the description field, and
     * Sigesalerts.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The fields are already set here, because the static block runs when the class is
        // initialised, before any instance exists.
        definitions.put(id.getName(), id);
        definitions.put(tablename.getName(), tablename);
        definitions.put(tablerowid.getName(), tablerowid);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sigesalerts.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tablename = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sigesalerts.class, "tablename")
            .setMandatory(false)
            .setType(String.class);
        tablerowid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sigesalerts.class, "tablerowid")
            .setMandatory(false)
            .setType(Long.class);
    }
}
