/*
 * Holds one shared attribute definition for each of the seven properties of the TurmasCurso bean,
 * all tied to schema CSE and table T_TURMAS_CURSO. The static initializer builds these definitions
 * when the class is first loaded. By the time any instance exists, the fields are already set, so
 * createDefinitionsMap can read them. createDefinitionsMap gathers them into a case-insensitive
 * map keyed by each definition's name, and the inherited base class works from that map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmasCurso}, table T_TURMAS_CURSO.
 */
public class TurmasCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and not final. Every instance and every caller shares the
     * same objects, so reassigning one changes every map built after that.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition descTurmaUnica;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableRegimeFreq;

    public TurmasCursoFieldAttributes() {
    }

    /**
     * Returns null, so this bean has no attribute chosen as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's own name, and the map ignores case. A lookup that differs
        // from the stored name only in letter case still finds the entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(cursos.getName(), cursos);
        definitions.put(descTurmaUnica.getName(), descTurmaUnica);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        return definitions;
    }

    static {
        // Typed as the composite key class TurmasCursoId, this is the only mandatory attribute
        // here. The cast turns the result of the chained setters back into a
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurmasCursoId.class);
        // Plain optional attributes use the same chain without a column name. codeASCur and
        // codeRamo are typed Long, and descTurmaUnica is typed String.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "codeASCur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "codeRamo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(false)
            .setType(Long.class);
        // cursos, tablePeriodos and tableRegimeFreq are typed as other beans, so they describe
        // links to other tables rather than scalar values.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "cursos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        descTurmaUnica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "descTurmaUnica")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(false)
            .setType(String.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "tablePeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        // Unlike the other six, this attribute also names its database column, CD_REG_FREQ.
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasCurso.class, "tableRegimeFreq")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_CURSO")
            .setDatabaseId("CD_REG_FREQ")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
    }
}
