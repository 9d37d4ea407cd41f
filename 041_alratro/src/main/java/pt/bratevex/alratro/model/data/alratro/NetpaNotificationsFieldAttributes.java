/*
 * Holds one attribute definition for each NetpaNotifications field, as static fields filled by the
 * static initializer when the class is loaded, before any constructor or createDefinitionsMap call
 * can read them. createDefinitionsMap gathers the same eleven definitions into a case-insensitive
 * map keyed by each definition's name. NetpaNotifications creates a single shared instance of this
 * class and passes it to each dataset.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NetpaNotifications}.
 */
public class NetpaNotificationsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These definitions are static, so every instance shares them, and code can reach them without
     * going through the map.
     */
    public static DataSetAttributeDefinition active;
    public static DataSetAttributeDefinition allowCredentialsUpdate;
    public static DataSetAttributeDefinition credentialsUpdateLink;
    public static DataSetAttributeDefinition credentialsUpdateMessage;
    public static DataSetAttributeDefinition description;
    public static DataSetAttributeDefinition endDate;
    public static DataSetAttributeDefinition groupId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition initDate;
    public static DataSetAttributeDefinition publicationType;
    public static DataSetAttributeDefinition title;

    public NetpaNotificationsFieldAttributes() {
    }

    /**
     * No attribute is named as the description field, and NetpaNotifications.getDescriptionField
     * passes this null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), which matches the names given in the static block. The map
        // ignores case, so lookups with "ENDDATE" or "enddate" both find endDate.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(active.getName(), active);
        definitions.put(allowCredentialsUpdate.getName(), allowCredentialsUpdate);
        definitions.put(credentialsUpdateLink.getName(), credentialsUpdateLink);
        definitions.put(credentialsUpdateMessage.getName(), credentialsUpdateMessage);
        definitions.put(description.getName(), description);
        definitions.put(endDate.getName(), endDate);
        definitions.put(groupId.getName(), groupId);
        definitions.put(id.getName(), id);
        definitions.put(initDate.getName(), initDate);
        definitions.put(publicationType.getName(), publicationType);
        definitions.put(title.getName(), title);
        return definitions;
    }

    static {
        // Each definition is tied to NetpaNotifications and its property name, marked not
        // mandatory, and given the Java type that the bean field uses.
        active = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "active")
            .setMandatory(false)
            .setType(String.class);
        allowCredentialsUpdate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "allowCredentialsUpdate")
            .setMandatory(false)
            .setType(String.class);
        credentialsUpdateLink = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "credentialsUpdateLink")
            .setMandatory(false)
            .setType(String.class);
        credentialsUpdateMessage = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "credentialsUpdateMessage")
            .setMandatory(false)
            .setType(String.class);
        description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "description")
            .setMandatory(false)
            .setType(String.class);
        // Both date definitions use java.util.Date, the type of the bean's endDate and initDate
        // fields.
        endDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "endDate")
            .setMandatory(false)
            .setType(java.util.Date.class);
        groupId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "groupId")
            .setMandatory(false)
            .setType(String.class);
        // Also not mandatory, even though id is the bean's only primary key field, and typed Long
        // to match that field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        initDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "initDate")
            .setMandatory(false)
            .setType(java.util.Date.class);
        publicationType = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "publicationType")
            .setMandatory(false)
            .setType(String.class);
        title = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NetpaNotifications.class, "title")
            .setMandatory(false)
            .setType(String.class);
    }
}
