/*
 * Creates, once at class initialization, one DataSetAttributeDefinition per Histalun attribute and
 * exposes each as a public static field. Every definition is tied to schema CSE and table
 * T_HISTALUN, and carries a mandatory flag and a Java type. createDefinitionsMap later gathers
 * those same objects into a new case-insensitive map keyed by their names. Creating any instance
 * first runs the static block, so the fields are already set when createDefinitionsMap reads them.
 * Only id is marked mandatory, and only codeActCse names its column explicitly.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Histalun}, table T_HISTALUN.
 */
public class HistalunFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Holds the composite key attribute, typed HistalunId. The key's own three parts are defined
     * separately in HistalunIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    /**
     * These fields are public, static and not final. The static block assigns each of them once,
     * but any code may replace one later, and createDefinitionsMap puts whatever object a field
     * holds at the time of the call.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition cfgMedia;
    public static DataSetAttributeDefinition ciclo;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeActCse;
    public static DataSetAttributeDefinition codeActCxa;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition dataMedia;
    public static DataSetAttributeDefinition dateFimIns;
    public static DataSetAttributeDefinition dateMatric;
    /**
     * Typed java.util.Set, so this attribute holds a collection rather than the single related
     * object held by alunos or cursos.
     */
    public static DataSetAttributeDefinition histPeriodoses;
    public static DataSetAttributeDefinition media;
    public static DataSetAttributeDefinition mobilidade;
    public static DataSetAttributeDefinition planoEdicao;
    public static DataSetAttributeDefinition planoEspecial;
    /**
     * Kept beside planoEspecial as a separate definition typed PlanoEspecialId, so the related
     * object and its key class can each be reached by name. ramos and ramosId follow the same
     * pattern.
     */
    public static DataSetAttributeDefinition planoEspecialId;
    public static DataSetAttributeDefinition ramos;
    public static DataSetAttributeDefinition ramosId;
    public static DataSetAttributeDefinition regimesAluno;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLocalexame;
    public static DataSetAttributeDefinition tableRegimeFreq;
    public static DataSetAttributeDefinition tableRegimesEstudo;
    public static DataSetAttributeDefinition tableSitbolsa;
    public static DataSetAttributeDefinition tableTurnos;

    /**
     * Does no setup, because the class's static block has already built the definitions by the
     * time an instance exists.
     */
    public HistalunFieldAttributes() {
    }

    /**
     * Always returns null, so this bean names no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call from the current values of the static fields. Because the
     * map ignores case, a key that differs from a stored name only in letter case finds the same
     * entry. If a field had been set to null, its getName() call throws NullPointerException here.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own name, so two names that differ only in case
        // would overwrite each other. The 26 attribute names given to the constructors below are
        // all distinct even when case is ignored.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        definitions.put(cfgMedia.getName(), cfgMedia);
        definitions.put(ciclo.getName(), ciclo);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeActCse.getName(), codeActCse);
        definitions.put(codeActCxa.getName(), codeActCxa);
        definitions.put(cursos.getName(), cursos);
        definitions.put(dataMedia.getName(), dataMedia);
        definitions.put(dateFimIns.getName(), dateFimIns);
        definitions.put(dateMatric.getName(), dateMatric);
        definitions.put(histPeriodoses.getName(), histPeriodoses);
        definitions.put(media.getName(), media);
        definitions.put(mobilidade.getName(), mobilidade);
        definitions.put(planoEdicao.getName(), planoEdicao);
        definitions.put(planoEspecial.getName(), planoEspecial);
        definitions.put(planoEspecialId.getName(), planoEspecialId);
        definitions.put(ramos.getName(), ramos);
        definitions.put(ramosId.getName(), ramosId);
        definitions.put(regimesAluno.getName(), regimesAluno);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLocalexame.getName(), tableLocalexame);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        definitions.put(tableRegimesEstudo.getName(), tableRegimesEstudo);
        definitions.put(tableSitbolsa.getName(), tableSitbolsa);
        definitions.put(tableTurnos.getName(), tableTurnos);
        return definitions;
    }

    static {
        // Each chain starts from the bean class and the attribute name, then sets the schema, the
        // table, an optional column id, the mandatory flag and the Java type. The result is cast
        // back to DataSetAttributeDefinition so it can be stored in the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.HistalunId.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "alunos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        cfgMedia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "cfgMedia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(String.class);
        // ciclo, codeActCse and codeActCxa are typed Character, so each holds a single character.
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "ciclo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(Character.class);
        // Typed Long and stored as a plain number, whereas alunos and cursos are typed with model
        // classes from this package.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "codeASCur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(Long.class);
        // The only attribute in this class given an explicit column id, CD_ACT_CSE. Every other
        // chain here skips setDatabaseId.
        codeActCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "codeActCse")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setDatabaseId("CD_ACT_CSE")
            .setMandatory(false)
            .setType(Character.class);
        codeActCxa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "codeActCxa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(Character.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "cursos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        // dataMedia, dateFimIns and dateMatric all use java.util.Date.
        dataMedia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "dataMedia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "dateFimIns")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateMatric = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "dateMatric")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(java.util.Date.class);
        histPeriodoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "histPeriodoses")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Typed java.math.BigDecimal, which keeps decimal digits exact where float or double would
        // round them.
        media = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "media")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        mobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "mobilidade")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(String.class);
        planoEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "planoEdicao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEdicao.class);
        planoEspecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "planoEspecial")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEspecial.class);
        planoEspecialId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "planoEspecialId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEspecialId.class);
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "ramos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
        ramosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "ramosId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.RamosId.class);
        regimesAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "regimesAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.RegimesAluno.class);
        // From here on, each table-prefixed attribute is typed with its own model class from this
        // package.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLocalexame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableLocalexame")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLocalexame.class);
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableRegimeFreq")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
        tableRegimesEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableRegimesEstudo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimesEstudo.class);
        tableSitbolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableSitbolsa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitbolsa.class);
        // The last of the 26 assignments. A new attribute needs a field, an assignment here and a
        // put in createDefinitionsMap; without the put it is missing from the map.
        tableTurnos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Histalun.class, "tableTurnos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTurnos.class);
    }
}
