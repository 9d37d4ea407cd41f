package pt.bratevex.alratro.model.data.moodle;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Enrollments}, table T_ENROLLMENTS.
 */
public class EnrollmentsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition field2;
    public static DataSetAttributeDefinition field22;
    public static DataSetAttributeDefinition field3;
    public static DataSetAttributeDefinition mapping;

    public EnrollmentsFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(field2.getName(), field2);
        definitions.put(field22.getName(), field22);
        definitions.put(field3.getName(), field3);
        definitions.put(mapping.getName(), mapping);
        return definitions;
    }

    static {
        field2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "field2")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setMandatory(false)
            .setType(Long.class);
        field22 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "field22")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setMandatory(false)
            .setType(String.class);
        field3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "field3")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setMandatory(false)
            .setType(String.class);
        mapping = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "mapping")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.moodle.Mappings.class);
    }
}
