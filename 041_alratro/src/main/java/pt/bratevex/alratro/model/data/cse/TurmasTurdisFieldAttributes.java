/*
 * Holds shared definitions for the three properties of TurmasTurdis, all on CSE.T_TURMAS_TURDIS,
 * and the static initializer builds them when the class loads. createDefinitionsMap gathers them
 * into a case-insensitive map keyed by each definition's name, which the base class uses for
 * lookups.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmasTurdis}, table T_TURMAS_TURDIS.
 */
public class TurmasTurdisFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and mutable, and every instance shares them. Only id is
     * mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition turma;
    public static DataSetAttributeDefinition turmasCurso;

    public TurmasTurdisFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is chosen as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Holds three entries, and lookups ignore letter case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(turma.getName(), turma);
        definitions.put(turmasCurso.getName(), turmasCurso);
        return definitions;
    }

    static {
        // id is typed as the composite key class TurmasTurdisId. None of the three definitions
        // names a column, and the cast turns the result of the setter chain back into a
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdis.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurmasTurdisId.class);
        // turma and turmasCurso are typed as the linked beans, so they describe links to other
        // tables.
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdis.class, "turma")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
        turmasCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdis.class, "turmasCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TurmasCurso.class);
    }
}
