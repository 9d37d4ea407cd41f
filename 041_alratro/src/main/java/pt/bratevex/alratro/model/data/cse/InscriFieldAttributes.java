/*
 * Describes every attribute of Inscri as a static DataSetAttributeDefinition that the static block
 * builds once. Each definition is tied to schema CSE and table T_INSCRI, with a mandatory flag, a
 * Java type and, for some, an explicit column id. createDefinitionsMap collects the same 50
 * objects into a new case-insensitive map keyed by their names. Only id is mandatory. Several
 * entries share a target type, two typed TableEpoava and nine typed TableTipalu, so such entries
 * are told apart by name rather than by type.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Inscri}, table T_INSCRI.
 */
public class InscriFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The composite key, typed InscriId, and the only entry marked mandatory.
     */
    public static DataSetAttributeDefinition id;
    /**
     * altMetodoAvas and avalunos are typed java.util.Set, and they are the only collection-typed
     * entries in this class.
     */
    public static DataSetAttributeDefinition altMetodoAvas;
    public static DataSetAttributeDefinition avalunos;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeDisMae;
    /**
     * Eleven codeTurma attributes follow, with suffixes C, E, L, O, Ot, Ou, P, S, T, Tc and Tp,
     * all typed String. The tableTipaluByCdTipalu entries below cover nine of these suffixes,
     * leaving out C and O.
     */
    public static DataSetAttributeDefinition codeTurmaC;
    public static DataSetAttributeDefinition codeTurmaE;
    public static DataSetAttributeDefinition codeTurmaL;
    public static DataSetAttributeDefinition codeTurmaO;
    public static DataSetAttributeDefinition codeTurmaOt;
    public static DataSetAttributeDefinition codeTurmaOu;
    public static DataSetAttributeDefinition codeTurmaP;
    public static DataSetAttributeDefinition codeTurmaS;
    public static DataSetAttributeDefinition codeTurmaT;
    public static DataSetAttributeDefinition codeTurmaTc;
    public static DataSetAttributeDefinition codeTurmaTp;
    public static DataSetAttributeDefinition dateFimIns;
    public static DataSetAttributeDefinition dateInscri;
    /**
     * Typed with the single class HistPeriodos, while Histalun's histPeriodoses attribute is a
     * Set.
     */
    public static DataSetAttributeDefinition histPeriodos;
    public static DataSetAttributeDefinition idTipoCurricular;
    public static DataSetAttributeDefinition numberNotFin;
    public static DataSetAttributeDefinition planoEdicao;
    public static DataSetAttributeDefinition planoEspecial;
    public static DataSetAttributeDefinition ramos;
    public static DataSetAttributeDefinition ramosId;
    public static DataSetAttributeDefinition registerId;
    /**
     * tableDiscip, tableGrupos, tableStatus and tableTipins each have a companion Id definition
     * typed Long, while ramosId is typed with the RamosId class. Each name is looked up on its
     * own.
     */
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableDiscipId;
    /**
     * Two definitions share the type TableEpoava and differ only in name, so code must choose the
     * intended one by name.
     */
    public static DataSetAttributeDefinition tableEpoavaByInscrAvaTbepoavaFk;
    public static DataSetAttributeDefinition tableEpoavaByInscrInsTbepoavaFk;
    public static DataSetAttributeDefinition tableGrupos;
    public static DataSetAttributeDefinition tableGruposId;
    public static DataSetAttributeDefinition tableInstProv;
    public static DataSetAttributeDefinition tableMetodosCurso;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableStatus;
    public static DataSetAttributeDefinition tableStatusId;
    /**
     * Nine definitions share the type TableTipalu, one for each suffix from E to Tp. A lookup by
     * type alone cannot tell them apart.
     */
    public static DataSetAttributeDefinition tableTipaluByCdTipaluE;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluL;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluOt;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluOu;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluP;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluS;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluT;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluTc;
    public static DataSetAttributeDefinition tableTipaluByCdTipaluTp;
    public static DataSetAttributeDefinition tableTipdis;
    public static DataSetAttributeDefinition tableTipins;
    public static DataSetAttributeDefinition tableTipinsId;

    /**
     * Does no setup, because creating an instance first runs the static block that builds every
     * definition.
     */
    public InscriFieldAttributes() {
    }

    /**
     * Always returns null, so no Inscri attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call from the current static fields. If one of those fields has
     * been set to null, its getName() call throws NullPointerException.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are keyed ignoring case, so two names that differ only in case would overwrite
        // each other. The 50 attribute names given to the constructors below are all distinct even
        // when case is ignored.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each field declared above gets exactly one put here. A field with a definition but no
        // put would be absent from the returned map.
        definitions.put(id.getName(), id);
        definitions.put(altMetodoAvas.getName(), altMetodoAvas);
        definitions.put(avalunos.getName(), avalunos);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeDisMae.getName(), codeDisMae);
        definitions.put(codeTurmaC.getName(), codeTurmaC);
        definitions.put(codeTurmaE.getName(), codeTurmaE);
        definitions.put(codeTurmaL.getName(), codeTurmaL);
        definitions.put(codeTurmaO.getName(), codeTurmaO);
        definitions.put(codeTurmaOt.getName(), codeTurmaOt);
        definitions.put(codeTurmaOu.getName(), codeTurmaOu);
        definitions.put(codeTurmaP.getName(), codeTurmaP);
        definitions.put(codeTurmaS.getName(), codeTurmaS);
        definitions.put(codeTurmaT.getName(), codeTurmaT);
        definitions.put(codeTurmaTc.getName(), codeTurmaTc);
        definitions.put(codeTurmaTp.getName(), codeTurmaTp);
        definitions.put(dateFimIns.getName(), dateFimIns);
        definitions.put(dateInscri.getName(), dateInscri);
        definitions.put(histPeriodos.getName(), histPeriodos);
        definitions.put(idTipoCurricular.getName(), idTipoCurricular);
        definitions.put(numberNotFin.getName(), numberNotFin);
        definitions.put(planoEdicao.getName(), planoEdicao);
        definitions.put(planoEspecial.getName(), planoEspecial);
        definitions.put(ramos.getName(), ramos);
        definitions.put(ramosId.getName(), ramosId);
        definitions.put(registerId.getName(), registerId);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableDiscipId.getName(), tableDiscipId);
        definitions.put(tableEpoavaByInscrAvaTbepoavaFk.getName(), tableEpoavaByInscrAvaTbepoavaFk);
        definitions.put(tableEpoavaByInscrInsTbepoavaFk.getName(), tableEpoavaByInscrInsTbepoavaFk);
        definitions.put(tableGrupos.getName(), tableGrupos);
        definitions.put(tableGruposId.getName(), tableGruposId);
        definitions.put(tableInstProv.getName(), tableInstProv);
        definitions.put(tableMetodosCurso.getName(), tableMetodosCurso);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableStatus.getName(), tableStatus);
        definitions.put(tableStatusId.getName(), tableStatusId);
        definitions.put(tableTipaluByCdTipaluE.getName(), tableTipaluByCdTipaluE);
        definitions.put(tableTipaluByCdTipaluL.getName(), tableTipaluByCdTipaluL);
        definitions.put(tableTipaluByCdTipaluOt.getName(), tableTipaluByCdTipaluOt);
        definitions.put(tableTipaluByCdTipaluOu.getName(), tableTipaluByCdTipaluOu);
        definitions.put(tableTipaluByCdTipaluP.getName(), tableTipaluByCdTipaluP);
        definitions.put(tableTipaluByCdTipaluS.getName(), tableTipaluByCdTipaluS);
        definitions.put(tableTipaluByCdTipaluT.getName(), tableTipaluByCdTipaluT);
        definitions.put(tableTipaluByCdTipaluTc.getName(), tableTipaluByCdTipaluTc);
        definitions.put(tableTipaluByCdTipaluTp.getName(), tableTipaluByCdTipaluTp);
        definitions.put(tableTipdis.getName(), tableTipdis);
        definitions.put(tableTipins.getName(), tableTipins);
        definitions.put(tableTipinsId.getName(), tableTipinsId);
        return definitions;
    }

    static {
        // Each chain starts from Inscri.class and the attribute name, sets schema, table, optional
        // column id, mandatory flag and type, and is cast back to DataSetAttributeDefinition so it
        // fits the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.InscriId.class);
        // Typed java.util.Set, like avalunos below, so this attribute holds a collection.
        altMetodoAvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "altMetodoAvas")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(java.util.Set.class);
        avalunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "avalunos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // codeASCur and codeDisMae are plain Long values, not typed with a model class.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeASCur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        codeDisMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeDisMae")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        // Eight of the codeTurma entries name their column as CD_TURMA_ followed by the upper-case
        // suffix, so Tp gives CD_TURMA_TP. codeTurmaOt, codeTurmaOu and codeTurmaTc set no column
        // id.
        codeTurmaC = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaC")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_C")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaE = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaE")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_E")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaL = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaL")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_L")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaO = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaO")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_O")
            .setMandatory(false)
            .setType(String.class);
        // Sets no column id. The same holds for codeTurmaOu and codeTurmaTc.
        codeTurmaOt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaOt")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaOu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaOu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaP = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaP")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_P")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaS = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaS")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_S")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaT = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaT")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_T")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaTc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaTc")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(String.class);
        codeTurmaTp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "codeTurmaTp")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_TURMA_TP")
            .setMandatory(false)
            .setType(String.class);
        // dateFimIns and dateInscri both use java.util.Date.
        dateFimIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "dateFimIns")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "dateInscri")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(java.util.Date.class);
        histPeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "histPeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.HistPeriodos.class);
        // Typed String even though its name ends in a key-like suffix, unlike the Long-typed Id
        // entries further down.
        idTipoCurricular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "idTipoCurricular")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(String.class);
        // The only entry outside the codeTurma group with an explicit column id, NR_NOT_FIN. It is
        // typed BigDecimal, which keeps decimal values exact.
        numberNotFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "numberNotFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("NR_NOT_FIN")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        planoEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "planoEdicao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEdicao.class);
        planoEspecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "planoEspecial")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEspecial.class);
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "ramos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
        // Typed with the RamosId class, matching ramosId in HistalunFieldAttributes, whereas the
        // other Id companions in this class are typed Long.
        ramosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "ramosId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.RamosId.class);
        // A plain Long, with no model class and no explicit column id.
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "registerId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        // The Long-typed companion of tableDiscip, so the related object and a numeric value can
        // each be reached by name.
        tableDiscipId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableDiscipId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        // This entry and the next are both typed TableEpoava, and only their names separate them.
        tableEpoavaByInscrAvaTbepoavaFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableEpoavaByInscrAvaTbepoavaFk")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableEpoavaByInscrInsTbepoavaFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableEpoavaByInscrInsTbepoavaFk")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableGrupos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrupos.class);
        tableGruposId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableGruposId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        // The only model class here that comes from a data package other than cse.
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableInstProv")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tableMetodosCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableMetodosCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMetodosCurso.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tablePeriodolectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        // tableStatus is typed with the TableStatus class, and its companion tableStatusId,
        // defined next, is typed Long.
        tableStatus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableStatus")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStatus.class);
        tableStatusId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableStatusId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
        // First of nine definitions typed TableTipalu, one each for the suffixes E, L, Ot, Ou, P,
        // S, T, Tc and Tp. All of them are optional.
        tableTipaluByCdTipaluE = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluE")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluL = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluL")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluOt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluOt")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluOu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluOu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluP = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluP")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluS = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluS")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluT = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluT")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipaluByCdTipaluTc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluTc")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        // The last of the nine TableTipalu definitions.
        tableTipaluByCdTipaluTp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipaluByCdTipaluTp")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipdis")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
        // tableTipins is typed with the TableTipins class, and the entry after it, tableTipinsId,
        // is typed Long.
        tableTipins = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipins")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipins.class);
        // The last assignment. A new attribute needs a field, an assignment here and a put in
        // createDefinitionsMap; without the put it is missing from the map.
        tableTipinsId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Inscri.class, "tableTipinsId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setMandatory(false)
            .setType(Long.class);
    }
}
