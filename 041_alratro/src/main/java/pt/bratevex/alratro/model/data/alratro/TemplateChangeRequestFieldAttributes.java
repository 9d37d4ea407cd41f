/*
 * Declares, once at class initialization, the eight attribute definitions of TemplateChangeRequest
 * and exposes them as a case-insensitive map keyed by each definition's getName(). Only id is
 * mandatory, and status is the only one with a default value. templateDocDigital is typed as the
 * linked bean class rather than a column type.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TemplateChangeRequest}.
 */
public class TemplateChangeRequestFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance. They are assigned in the static block, which completes
     * before any constructor runs, so createDefinitionsMap finds them set.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition requestDate;
    public static DataSetAttributeDefinition status;
    public static DataSetAttributeDefinition statusLog;
    public static DataSetAttributeDefinition templateDocDigital;
    public static DataSetAttributeDefinition templateDocDigitalProxyFromId;
    public static DataSetAttributeDefinition templateFile;
    public static DataSetAttributeDefinition username;

    public TemplateChangeRequestFieldAttributes() {
    }

    /**
     * No description attribute is declared, so this always returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call. Because keys are case-insensitive, "USERNAME" and
        // "username" resolve to the same definition, and a second definition with the same name
        // would replace the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(requestDate.getName(), requestDate);
        definitions.put(status.getName(), status);
        definitions.put(statusLog.getName(), statusLog);
        definitions.put(templateDocDigital.getName(), templateDocDigital);
        definitions.put(templateDocDigitalProxyFromId.getName(), templateDocDigitalProxyFromId);
        definitions.put(templateFile.getName(), templateFile);
        definitions.put(username.getName(), username);
        return definitions;
    }

    static {
        // The primary key is the one definition marked mandatory; the others accept null.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        requestDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "requestDate")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        status = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "status")
            .setMandatory(false)
            .setDefaultValue("W") // waiting for the broker's RefreshTemplate, which makes it 'P'
            .setType(String.class);
        statusLog = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "statusLog")
            .setMandatory(false)
            .setType(String.class);
        // Covers the relation itself, unlike Fields.values() in TemplateChangeRequest, which lists
        // only the seven scalar names.
        templateDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "templateDocDigital")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TemplateDocDigital.class);
        templateDocDigitalProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "templateDocDigitalProxyFromId")
            .setMandatory(false)
            .setType(String.class);
        // Typed java.sql.Blob, matching the bean field that setAttribute casts to.
        templateFile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "templateFile")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        username = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateChangeRequest.class, "username")
            .setMandatory(false)
            .setType(String.class);
    }
}
