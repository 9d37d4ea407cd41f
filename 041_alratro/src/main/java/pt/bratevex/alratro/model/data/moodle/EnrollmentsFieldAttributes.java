/*
 * Holds the attribute definitions for Enrollments, each created once in the static initializer.
 * Each records its owning class, attribute name, database schema, table and column, mandatory flag
 * and Java type. All five point at schema MOODLE and table T_ENROLLMENTS and none is mandatory.
 * The four Long attributes map to CD_ALUNO, CD_CURSO, CD_DOCENTE and ID, and mapping maps to
 * MAPPING_ID with type Mappings. createDefinitionsMap returns them in a new map keyed by name.
 */
package pt.bratevex.alratro.model.data.moodle;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Enrollments}, table T_ENROLLMENTS.
 */
public class EnrollmentsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared; each stays null until the static block below runs at class
     * initialization.
     */
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDocente;
    public static DataSetAttributeDefinition mapping;
    public static DataSetAttributeDefinition id;

    public EnrollmentsFieldAttributes() {
    }

    /**
     * Returns null; Enrollments.getDescriptionField forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map on every call, keyed by each definition's name; entries go in
        // field-declaration order, not the static block's creation order.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDocente.getName(), codeDocente);
        definitions.put(mapping.getName(), mapping);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "codeAluno")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "codeCurso")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setDatabaseId("CD_CURSO")
            .setMandatory(false)
            .setType(Long.class);
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "codeDocente")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setDatabaseId("CD_DOCENTE")
            .setMandatory(false)
            .setType(Long.class);
        // Column ID backs the id attribute, which Enrollments uses as its only primary key field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "id")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setDatabaseId("ID")
            .setMandatory(false)
            .setType(Long.class);
        // The relation column MAPPING_ID is described like the scalar ones, with Mappings as its
        // type.
        mapping = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Enrollments.class, "mapping")
            .setDatabaseSchema("MOODLE")
            .setDatabaseTable("T_ENROLLMENTS")
            .setDatabaseId("MAPPING_ID")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.moodle.Mappings.class);
    }
}
