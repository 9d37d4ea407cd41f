/*
 * Describes, as static metadata, each attribute of the Alunos bean that maps to table T_ALUNOS in
 * schema CSE, giving its name, owning class, mandatory flag and Java type. When the class is first
 * initialized, the static block at its end builds one DataSetAttributeDefinition per attribute and
 * stores it in a static field. Later, createDefinitionsMap gathers those same objects into a
 * case-insensitive map keyed by attribute name, for the AbstractBeanAttributesDefinition base
 * class. All state is static, so every instance shares the same definition objects. Adding an
 * attribute takes three matching edits: a field, a put in createDefinitionsMap, and a builder in
 * the static block.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Alunos}, table T_ALUNOS.
 */
public class AlunosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * None of these fields has an initializer; the static block is their only assignment. It runs
     * at class initialization, before any instance exists, so createDefinitionsMap always sees
     * them filled in. If a builder there threw, class initialization would fail with
     * ExceptionInInitializerError and no instance could be made.
     */
    public static DataSetAttributeDefinition id;
    /**
     * Collection attributes, such as this one, contascorrenteses and histaluns, are typed only as
     * java.util.Set, so the definition records no element type.
     */
    public static DataSetAttributeDefinition actCurrAlus;
    public static DataSetAttributeDefinition autorizaPub;
    public static DataSetAttributeDefinition contascorrenteses;
    /**
     * Reference attributes such as cursos, individuo and tableFormaConhecInst carry the related
     * bean class as their type rather than a scalar value type.
     */
    public static DataSetAttributeDefinition cursos;
    /**
     * All eight date* attributes are typed java.util.Date and are optional.
     */
    public static DataSetAttributeDefinition dateNotEst;
    public static DataSetAttributeDefinition dateNotFin;
    public static DataSetAttributeDefinition dateNotMel;
    public static DataSetAttributeDefinition dateNotPar;
    public static DataSetAttributeDefinition dateReqDipFin;
    public static DataSetAttributeDefinition dateReqDipPar;
    public static DataSetAttributeDefinition dateReqSdFin;
    public static DataSetAttributeDefinition dateReqSdPar;
    public static DataSetAttributeDefinition histaluns;
    /**
     * idAluno is a separate Long-typed attribute, distinct from the composite key id.
     */
    public static DataSetAttributeDefinition idAluno;
    public static DataSetAttributeDefinition individuo;
    /**
     * individuoId is defined as its own Long-typed attribute next to the object-typed individuo,
     * so each can be looked up by name on its own.
     */
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition numberCartao;
    public static DataSetAttributeDefinition numberExterno;
    /**
     * The numberNot* attributes are BigDecimal, while numberRegNotFin and numberRegNotPar below
     * are String, even though the names are alike.
     */
    public static DataSetAttributeDefinition numberNotEst;
    public static DataSetAttributeDefinition numberNotFin;
    public static DataSetAttributeDefinition numberNotFinMil;
    public static DataSetAttributeDefinition numberNotMel;
    public static DataSetAttributeDefinition numberNotPar;
    public static DataSetAttributeDefinition numberNotParMil;
    public static DataSetAttributeDefinition numberRegNotFin;
    public static DataSetAttributeDefinition numberRegNotPar;
    public static DataSetAttributeDefinition pagLivTerFin;
    public static DataSetAttributeDefinition pagLivTerPar;
    /**
     * protegido is the only attribute typed Character.
     */
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition userNetpa;
    public static DataSetAttributeDefinition userNetpaPass;
    public static DataSetAttributeDefinition tableFormaConhecInst;
    /**
     * The TableQualita and TableSitalu groups each pair an object-typed attribute with related
     * variants; the ...InstanceFromId and ...ProxyFromId variants are typed Long.
     */
    public static DataSetAttributeDefinition tableQualitaByCdQualitaFin;
    public static DataSetAttributeDefinition tableQualitaByCdQualitaFinId;
    public static DataSetAttributeDefinition tableQualitaByCdQualitaFinInstanceFromId;
    public static DataSetAttributeDefinition tableQualitaByCdQualitaPar;
    public static DataSetAttributeDefinition tableQualitaByCdQualitaParId;
    public static DataSetAttributeDefinition tableQualitaByCdQualitaParInstanceFromId;
    public static DataSetAttributeDefinition tableSitaluByCdSituaFin;
    public static DataSetAttributeDefinition tableSitaluByCdSituaFinProxyFromId;
    public static DataSetAttributeDefinition tableSitaluByCdSituaPar;
    public static DataSetAttributeDefinition tableSitaluByCdSituaParProxyFromId;

    /**
     * The instance holds no state of its own; every instance reads the same static definitions.
     */
    public AlunosFieldAttributes() {
    }

    /**
     * Returns null on every call, so this class names no attribute as its description field, and
     * any caller must cope with the null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call, but the values inside are the shared static definitions.
     * Changing a definition reached through one map therefore changes it for every map and every
     * instance.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Lookups ignore case. For example, if idAluno.getName() returns "idAluno", then
        // get("IDALUNO") finds it. Two names that differ only in case would collide, with the
        // later put replacing the earlier. The 43 names used here are all distinct even when case
        // is ignored.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key is taken from the definition itself, so a key cannot drift from its
        // definition's name. A field left unassigned by the static block would throw
        // NullPointerException here on getName().
        definitions.put(id.getName(), id);
        definitions.put(actCurrAlus.getName(), actCurrAlus);
        definitions.put(autorizaPub.getName(), autorizaPub);
        definitions.put(contascorrenteses.getName(), contascorrenteses);
        definitions.put(cursos.getName(), cursos);
        definitions.put(dateNotEst.getName(), dateNotEst);
        definitions.put(dateNotFin.getName(), dateNotFin);
        definitions.put(dateNotMel.getName(), dateNotMel);
        definitions.put(dateNotPar.getName(), dateNotPar);
        definitions.put(dateReqDipFin.getName(), dateReqDipFin);
        definitions.put(dateReqDipPar.getName(), dateReqDipPar);
        definitions.put(dateReqSdFin.getName(), dateReqSdFin);
        definitions.put(dateReqSdPar.getName(), dateReqSdPar);
        definitions.put(histaluns.getName(), histaluns);
        definitions.put(idAluno.getName(), idAluno);
        definitions.put(individuo.getName(), individuo);
        definitions.put(individuoId.getName(), individuoId);
        definitions.put(numberCartao.getName(), numberCartao);
        definitions.put(numberExterno.getName(), numberExterno);
        definitions.put(numberNotEst.getName(), numberNotEst);
        definitions.put(numberNotFin.getName(), numberNotFin);
        definitions.put(numberNotFinMil.getName(), numberNotFinMil);
        definitions.put(numberNotMel.getName(), numberNotMel);
        definitions.put(numberNotPar.getName(), numberNotPar);
        definitions.put(numberNotParMil.getName(), numberNotParMil);
        definitions.put(numberRegNotFin.getName(), numberRegNotFin);
        definitions.put(numberRegNotPar.getName(), numberRegNotPar);
        definitions.put(pagLivTerFin.getName(), pagLivTerFin);
        definitions.put(pagLivTerPar.getName(), pagLivTerPar);
        definitions.put(protegido.getName(), protegido);
        definitions.put(userNetpa.getName(), userNetpa);
        definitions.put(userNetpaPass.getName(), userNetpaPass);
        definitions.put(tableFormaConhecInst.getName(), tableFormaConhecInst);
        definitions.put(tableQualitaByCdQualitaFin.getName(), tableQualitaByCdQualitaFin);
        definitions.put(tableQualitaByCdQualitaFinId.getName(), tableQualitaByCdQualitaFinId);
        definitions.put(tableQualitaByCdQualitaFinInstanceFromId.getName(), tableQualitaByCdQualitaFinInstanceFromId);
        definitions.put(tableQualitaByCdQualitaPar.getName(), tableQualitaByCdQualitaPar);
        definitions.put(tableQualitaByCdQualitaParId.getName(), tableQualitaByCdQualitaParId);
        definitions.put(tableQualitaByCdQualitaParInstanceFromId.getName(), tableQualitaByCdQualitaParInstanceFromId);
        definitions.put(tableSitaluByCdSituaFin.getName(), tableSitaluByCdSituaFin);
        definitions.put(tableSitaluByCdSituaFinProxyFromId.getName(), tableSitaluByCdSituaFinProxyFromId);
        definitions.put(tableSitaluByCdSituaPar.getName(), tableSitaluByCdSituaPar);
        // This is the last entry. A new field must also be put here, or it is built in the static
        // block but never reachable through the map.
        definitions.put(tableSitaluByCdSituaParProxyFromId.getName(), tableSitaluByCdSituaParProxyFromId);
        // The result holds 43 entries, one per static field, in the same order as the field
        // declarations.
        return definitions;
    }

    static {
        // Each builder passes Alunos.class and the attribute name, then chains schema, table,
        // mandatory flag and type. The cast assigns the chain's result to the field's declared
        // type. id is the only definition built with setMandatory(true), typed as the composite
        // AlunosId; all others pass false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.AlunosId.class);
        // Like every builder below, this one repeats schema "CSE" and table "T_ALUNOS". Moving the
        // bean to another table means changing each builder.
        actCurrAlus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "actCurrAlus")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        autorizaPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "autorizaPub")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        contascorrenteses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "contascorrenteses")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // cursos is a single reference typed Cursos, not a Set, so it describes one related object
        // per row.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "cursos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        dateNotEst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateNotEst")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNotFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateNotFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNotMel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateNotMel")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNotPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateNotPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReqDipFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateReqDipFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReqDipPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateReqDipPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReqSdFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateReqSdFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReqSdPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "dateReqSdPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        histaluns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "histaluns")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Long rather than the composite AlunosId, so lookups by "idAluno" and by "id" return
        // definitions of different types.
        idAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "idAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "individuo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "individuoId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        // numberCartao is String while numberExterno just below is Long, so the two number
        // attributes are compared or converted differently by callers.
        numberCartao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberCartao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        numberExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberExterno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        numberNotEst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotEst")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotFinMil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotFinMil")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotMel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotMel")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotParMil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberNotParMil")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberRegNotFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberRegNotFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        numberRegNotPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "numberRegNotPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        pagLivTerFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "pagLivTerFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        pagLivTerPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "pagLivTerPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        // Character.class is the boxed type, which is consistent with the optional flag, since a
        // boxed type allows null.
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "protegido")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Character.class);
        userNetpa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "userNetpa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        // Typed String and optional, like userNetpa above.
        userNetpaPass = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "userNetpaPass")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(String.class);
        tableFormaConhecInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableFormaConhecInst")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst.class);
        tableQualitaByCdQualitaFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        // tableQualitaByCdQualitaFinId is typed TableQualita, the same as
        // tableQualitaByCdQualitaFin, while tableQualitaByCdQualitaFinInstanceFromId just below is
        // Long. The Par group repeats this pattern at tableQualitaByCdQualitaParId.
        tableQualitaByCdQualitaFinId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaFinId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaByCdQualitaFinInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaFinInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        tableQualitaByCdQualitaPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaByCdQualitaParId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaParId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaByCdQualitaParInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableQualitaByCdQualitaParInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        // The TableSitalu group has no ...Id variant; it pairs the object-typed attribute directly
        // with a Long ...ProxyFromId.
        tableSitaluByCdSituaFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableSitaluByCdSituaFin")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitalu.class);
        tableSitaluByCdSituaFinProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableSitaluByCdSituaFinProxyFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
        tableSitaluByCdSituaPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableSitaluByCdSituaPar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitalu.class);
        // This is the last builder. No definition refers to another, so the order of builders
        // inside the block does not matter. Every field must still be assigned here before
        // createDefinitionsMap runs, which class initialization guarantees.
        tableSitaluByCdSituaParProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Alunos.class, "tableSitaluByCdSituaParProxyFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setMandatory(false)
            .setType(Long.class);
    }
}
