/*
 * Declares the column metadata for the TemplateDocDigital bean, in schema ALRATRO and table
 * T_TEMPLATE_DOC_DIGITAL. A static block builds one DataSetAttributeDefinition per attribute when
 * the class is initialised. createDefinitionsMap later gathers those shared static objects into a
 * map keyed by attribute name that ignores case.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TemplateDocDigital}, table T_TEMPLATE_DOC_DIGITAL.
 */
public class TemplateDocDigitalFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTemplateDocDigital;
    public static DataSetAttributeDefinition templateFile;
    public static DataSetAttributeDefinition templateId;
    public static DataSetAttributeDefinition templateKey;

    public TemplateDocDigitalFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is declared as the descriptive field of this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, so the map holds four entries and lookups by
        // attribute name ignore case. It relies on the static block having already filled the
        // fields, which class initialisation ensures before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTemplateDocDigital.getName(), codeTemplateDocDigital);
        definitions.put(templateFile.getName(), templateFile);
        definitions.put(templateId.getName(), templateId);
        definitions.put(templateKey.getName(), templateKey);
        return definitions;
    }

    static {
        // Only codeTemplateDocDigital is marked mandatory, and it is the only one that sets no
        // database id; the other three name their columns explicitly.
        codeTemplateDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateDocDigital.class, "codeTemplateDocDigital")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TEMPLATE_DOC_DIGITAL")
            .setMandatory(true)
            .setType(String.class);
        // templateFile is declared with type java.sql.Blob, unlike the String-typed attributes
        // beside it.
        templateFile = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateDocDigital.class, "templateFile")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TEMPLATE_DOC_DIGITAL")
            .setDatabaseId("TEMPLATE_FILE")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        templateId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateDocDigital.class, "templateId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TEMPLATE_DOC_DIGITAL")
            .setDatabaseId("TEMPLATE_ID")
            .setMandatory(false)
            .setType(String.class);
        templateKey = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemplateDocDigital.class, "templateKey")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TEMPLATE_DOC_DIGITAL")
            .setDatabaseId("TEMPLATE_KEY")
            .setMandatory(false)
            .setType(String.class);
    }
}
