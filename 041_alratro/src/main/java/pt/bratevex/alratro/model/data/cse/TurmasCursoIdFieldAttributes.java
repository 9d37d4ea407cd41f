/*
 * Holds shared definitions for the three key parts of TurmasCursoId. Each is mapped to its own
 * column of CSE.T_TURMAS_CURSO, and all three are mandatory. The static initializer sets them when
 * the class loads, before any instance can call createDefinitionsMap. That method puts them in a
 * case-insensitive map keyed by name for the base class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmasCursoId}, table T_TURMAS_CURSO.
 */
public class TurmasCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and mutable, and every instance shares them.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition turmaUnica;

    public TurmasCursoIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part serves as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Holds three entries, and lookups ignore letter case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(turmaUnica.getName(), turmaUnica);
        return definitions;
    }

    static {
        // codeCurso is typed Long, which matches the Long field and the numeric parsing in
        // TurmasCursoId.setAttributeFromString. The other two parts are strings.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCursoId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCursoId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        turmaUnica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCursoId.class, "turmaUnica")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setDatabaseId("TURMA_UNICA")
            .setMandatory(true)
            .setType(String.class);
    }
}
