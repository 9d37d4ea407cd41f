/*
 * Holds the two attribute definitions of TableAreaIncid, a Long codeAreaIncid and a String
 * descAreaIncid, both marked not mandatory. The static block creates them when the class
 * initializes, before createDefinitionsMap can read them. That method files both under their names
 * in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAreaIncid}.
 */
public class TableAreaIncidFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAreaIncid;
    public static DataSetAttributeDefinition descAreaIncid;

    public TableAreaIncidFieldAttributes() {
    }

    /**
     * Returns null, which TableAreaIncid.getDescriptionField passes on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both fields must already be set by the static block, or getName() would throw
        // NullPointerException.
        definitions.put(codeAreaIncid.getName(), codeAreaIncid);
        definitions.put(descAreaIncid.getName(), descAreaIncid);
        return definitions;
    }

    static {
        codeAreaIncid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaIncid.class, "codeAreaIncid")
            .setMandatory(false)
            .setType(Long.class);
        descAreaIncid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaIncid.class, "descAreaIncid")
            .setMandatory(false)
            .setType(String.class);
    }
}
