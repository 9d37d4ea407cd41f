/*
 * Declares one shared attribute definition per property of Turma, twenty in all, each recording
 * the owning class, the property name, a mandatory flag, a Java type and, for one of them, a
 * database id. The static initializer builds all of them once, when the class is first
 * initialized. Every instance then shares the same definition objects. createDefinitionsMap
 * gathers them into a fresh map keyed by each definition's name whenever it is called.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Turma}.
 */
public class TurmaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public static and non-final, so the definitions are shared by every instance and could be
     * reassigned from outside; they are set only in the static initializer below.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;
    public static DataSetAttributeDefinition dispDsd;
    public static DataSetAttributeDefinition docTurmas;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition numberIncrVag;
    public static DataSetAttributeDefinition numberLimMax;
    public static DataSetAttributeDefinition numberMaxAlu;
    public static DataSetAttributeDefinition numberMinAlu;
    public static DataSetAttributeDefinition planoEdicao;
    public static DataSetAttributeDefinition planoEdicaoId;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tableRegimeFreq;
    public static DataSetAttributeDefinition tableRegimeFreqId;
    public static DataSetAttributeDefinition tableTipologiaTurma;
    public static DataSetAttributeDefinition tableTipologiaTurmaId;
    public static DataSetAttributeDefinition turmasTurdises;

    public TurmaFieldAttributes() {
    }

    /**
     * Always returns null, so this class names no description attribute to its callers.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static initializer has already run before any instance exists, so none of the fields
     * read here is null. Each definition is put under its own getName() key. Because the twenty
     * property names are distinct, no entry overwrites another. A new map is built on every call,
     * and all of those maps refer to the same shared definition objects.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        definitions.put(dispDsd.getName(), dispDsd);
        definitions.put(docTurmas.getName(), docTurmas);
        definitions.put(estado.getName(), estado);
        definitions.put(numberIncrVag.getName(), numberIncrVag);
        definitions.put(numberLimMax.getName(), numberLimMax);
        definitions.put(numberMaxAlu.getName(), numberMaxAlu);
        definitions.put(numberMinAlu.getName(), numberMinAlu);
        definitions.put(planoEdicao.getName(), planoEdicao);
        definitions.put(planoEdicaoId.getName(), planoEdicaoId);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        definitions.put(tableRegimeFreqId.getName(), tableRegimeFreqId);
        definitions.put(tableTipologiaTurma.getName(), tableTipologiaTurma);
        definitions.put(tableTipologiaTurmaId.getName(), tableTipologiaTurmaId);
        definitions.put(turmasTurdises.getName(), turmasTurdises);
        return definitions;
    }

    static {
        // id is the only definition marked mandatory, and it is typed with the composite key class
        // rather than a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurmaId.class);
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "codeASCur")
            .setMandatory(false)
            .setType(Long.class);
        // Associations come in pairs: cursos holds the Cursos object and cursosId its Long key.
        // The same pattern holds for planoEdicao, tableRegimeFreq and tableTipologiaTurma.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
        dispDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "dispDsd")
            .setMandatory(false)
            .setType(String.class);
        // Collection-valued properties such as docTurmas and turmasTurdises are typed as the raw
        // java.util.Set, so the definition does not record their element type.
        docTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "docTurmas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        numberIncrVag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "numberIncrVag")
            .setMandatory(false)
            .setType(Long.class);
        numberLimMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "numberLimMax")
            .setMandatory(false)
            .setType(Long.class);
        numberMaxAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "numberMaxAlu")
            .setMandatory(false)
            .setType(Long.class);
        numberMinAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "numberMinAlu")
            .setMandatory(false)
            .setType(Long.class);
        planoEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "planoEdicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEdicao.class);
        planoEdicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "planoEdicaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tableRegimeFreq")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
        tableRegimeFreqId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tableRegimeFreqId")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only definition given an explicit database id ("ID_TIPOLOGIA"). Its paired
        // tableTipologiaTurmaId definition below has none.
        tableTipologiaTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tableTipologiaTurma")
            .setDatabaseId("ID_TIPOLOGIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipologiaTurma.class);
        tableTipologiaTurmaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "tableTipologiaTurmaId")
            .setMandatory(false)
            .setType(Long.class);
        turmasTurdises = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turma.class, "turmasTurdises")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
