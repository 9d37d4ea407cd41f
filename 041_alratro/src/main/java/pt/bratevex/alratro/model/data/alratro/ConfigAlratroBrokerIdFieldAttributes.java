/*
 * Declares the metadata for the two fields of ConfigAlratroBrokerId: ipBroker is a mandatory
 * String and portNumber is a mandatory Long. The static block builds both definitions when the
 * class initializes. createDefinitionsMap then collects them into a case-insensitive map, keyed by
 * each definition's name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigAlratroBrokerId}.
 */
public class ConfigAlratroBrokerIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition ipBroker;
    public static DataSetAttributeDefinition portNumber;

    public ConfigAlratroBrokerIdFieldAttributes() {
    }

    /**
     * Returns null, so no ConfigAlratroBrokerId attribute is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ipBroker.getName(), ipBroker);
        definitions.put(portNumber.getName(), portNumber);
        return definitions;
    }

    static {
        // Class initialization runs before any instance exists, so createDefinitionsMap, an
        // instance method, never reads these fields while they are still null.
        ipBroker = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratroBrokerId.class, "ipBroker")
            .setMandatory(true)
            .setType(String.class);
        portNumber = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratroBrokerId.class, "portNumber")
            .setMandatory(true)
            .setType(Long.class);
    }
}
