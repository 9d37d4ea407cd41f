/*
 * Declares the attribute metadata for ConfigCse: twenty-seven static DataSetAttributeDefinition
 * fields, each created once in the static initializer with a mandatory flag and a value type.
 * createDefinitionsMap gathers them into a case-insensitive map for the framework base class. Only
 * id and idConfiguracao are mandatory. id is typed with the composite-key bean ConfigCseId, while
 * every other attribute is a plain Long, String or Character value, so no entry here points at
 * another bean class the way ComissaoCurso's alunos does.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCse}.
 */
public class ConfigCseFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field holds one definition, assigned in the static block below; the map's contents do
     * not depend on this declaration order.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idConfiguracao;
    public static DataSetAttributeDefinition activarTipaluAlunoRep;
    public static DataSetAttributeDefinition activarTipaluDiscipAdi;
    public static DataSetAttributeDefinition activarTipaluDiscipAtr;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition descontaMelhoria;
    public static DataSetAttributeDefinition epocaEquivMan;
    public static DataSetAttributeDefinition epocaInsAuto;
    public static DataSetAttributeDefinition epocaInsFreqAuto;
    public static DataSetAttributeDefinition epocaMelAuto;
    public static DataSetAttributeDefinition escOrdTunicas;
    public static DataSetAttributeDefinition maximoInscritos;
    public static DataSetAttributeDefinition modoEscTunica;
    public static DataSetAttributeDefinition numberExternoAuto;
    public static DataSetAttributeDefinition registoSubTurma;
    public static DataSetAttributeDefinition staEpoPagtoForaPrazo;
    public static DataSetAttributeDefinition suplPonto25;
    public static DataSetAttributeDefinition suplPonto31;
    public static DataSetAttributeDefinition suplPonto41;
    public static DataSetAttributeDefinition tableTipaluByTipaluAlunoReprovadoId;
    public static DataSetAttributeDefinition tableTipaluByTipaluDiscipAdiantadaId;
    public static DataSetAttributeDefinition tableTipaluByTipaluDiscipAtrasadaId;
    public static DataSetAttributeDefinition tipoAssocDiscipFa;
    public static DataSetAttributeDefinition vagasExclusivas;
    public static DataSetAttributeDefinition vagasTipoCurricular;

    public ConfigCseFieldAttributes() {
    }

    /**
     * No attribute is marked as the description field, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Puts all twenty-seven definitions, each keyed by its getName(). The static block has
     * completed before any instance exists, so every field read here is already assigned.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        // idConfiguracao has its own entry next to id, so it is looked up as a separate attribute
        // and not as one of the parts of the ConfigCseId key.
        definitions.put(idConfiguracao.getName(), idConfiguracao);
        definitions.put(activarTipaluAlunoRep.getName(), activarTipaluAlunoRep);
        definitions.put(activarTipaluDiscipAdi.getName(), activarTipaluDiscipAdi);
        definitions.put(activarTipaluDiscipAtr.getName(), activarTipaluDiscipAtr);
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(descontaMelhoria.getName(), descontaMelhoria);
        definitions.put(epocaEquivMan.getName(), epocaEquivMan);
        definitions.put(epocaInsAuto.getName(), epocaInsAuto);
        definitions.put(epocaInsFreqAuto.getName(), epocaInsFreqAuto);
        definitions.put(epocaMelAuto.getName(), epocaMelAuto);
        // Each put here has a matching field and a matching static-block entry; a definition
        // missing from this list would exist but could not be found through the map.
        definitions.put(escOrdTunicas.getName(), escOrdTunicas);
        definitions.put(maximoInscritos.getName(), maximoInscritos);
        definitions.put(modoEscTunica.getName(), modoEscTunica);
        definitions.put(numberExternoAuto.getName(), numberExternoAuto);
        definitions.put(registoSubTurma.getName(), registoSubTurma);
        definitions.put(staEpoPagtoForaPrazo.getName(), staEpoPagtoForaPrazo);
        definitions.put(suplPonto25.getName(), suplPonto25);
        definitions.put(suplPonto31.getName(), suplPonto31);
        definitions.put(suplPonto41.getName(), suplPonto41);
        definitions.put(tableTipaluByTipaluAlunoReprovadoId.getName(), tableTipaluByTipaluAlunoReprovadoId);
        definitions.put(tableTipaluByTipaluDiscipAdiantadaId.getName(), tableTipaluByTipaluDiscipAdiantadaId);
        definitions.put(tableTipaluByTipaluDiscipAtrasadaId.getName(), tableTipaluByTipaluDiscipAtrasadaId);
        definitions.put(tipoAssocDiscipFa.getName(), tipoAssocDiscipFa);
        definitions.put(vagasExclusivas.getName(), vagasExclusivas);
        definitions.put(vagasTipoCurricular.getName(), vagasTipoCurricular);
        return definitions;
    }

    static {
        // idConfiguracao is created before id, unlike the declaration and put order. This causes
        // no harm, because all assignments finish during class initialization, before
        // createDefinitionsMap can run.
        idConfiguracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "idConfiguracao")
            .setMandatory(true)
            .setType(Long.class);
        // id is typed with ConfigCseId, the two-String composite key whose own metadata is in
        // ConfigCseIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ConfigCseId.class);
        // The three activarTipalu attributes are optional single Character values, separate from
        // the three Long tableTipaluBy attributes further down.
        activarTipaluAlunoRep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "activarTipaluAlunoRep")
            .setMandatory(false)
            .setType(Character.class);
        activarTipaluDiscipAdi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "activarTipaluDiscipAdi")
            .setMandatory(false)
            .setType(Character.class);
        activarTipaluDiscipAtr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "activarTipaluDiscipAtr")
            .setMandatory(false)
            .setType(Character.class);
        // ativo is typed String, unlike activarTipaluAlunoRep and descontaMelhoria, which take
        // Character.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        descontaMelhoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "descontaMelhoria")
            .setMandatory(false)
            .setType(Character.class);
        // The four epoca attributes are optional Long values.
        epocaEquivMan = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "epocaEquivMan")
            .setMandatory(false)
            .setType(Long.class);
        epocaInsAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "epocaInsAuto")
            .setMandatory(false)
            .setType(Long.class);
        epocaInsFreqAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "epocaInsFreqAuto")
            .setMandatory(false)
            .setType(Long.class);
        epocaMelAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "epocaMelAuto")
            .setMandatory(false)
            .setType(Long.class);
        escOrdTunicas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "escOrdTunicas")
            .setMandatory(false)
            .setType(String.class);
        // maximoInscritos is typed Character, not a numeric type.
        maximoInscritos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "maximoInscritos")
            .setMandatory(false)
            .setType(Character.class);
        // modoEscTunica, numberExternoAuto and registoSubTurma are optional Strings.
        modoEscTunica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "modoEscTunica")
            .setMandatory(false)
            .setType(String.class);
        numberExternoAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "numberExternoAuto")
            .setMandatory(false)
            .setType(String.class);
        registoSubTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "registoSubTurma")
            .setMandatory(false)
            .setType(String.class);
        // staEpoPagtoForaPrazo is typed Long, like the epoca attributes above.
        staEpoPagtoForaPrazo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "staEpoPagtoForaPrazo")
            .setMandatory(false)
            .setType(Long.class);
        // The three suplPonto attributes are optional Strings.
        suplPonto25 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "suplPonto25")
            .setMandatory(false)
            .setType(String.class);
        suplPonto31 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "suplPonto31")
            .setMandatory(false)
            .setType(String.class);
        suplPonto41 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "suplPonto41")
            .setMandatory(false)
            .setType(String.class);
        // These three attributes are typed Long, so each holds a bare number and not a related
        // bean class.
        tableTipaluByTipaluAlunoReprovadoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "tableTipaluByTipaluAlunoReprovadoId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipaluByTipaluDiscipAdiantadaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "tableTipaluByTipaluDiscipAdiantadaId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipaluByTipaluDiscipAtrasadaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "tableTipaluByTipaluDiscipAtrasadaId")
            .setMandatory(false)
            .setType(Long.class);
        // tipoAssocDiscipFa is an optional String.
        tipoAssocDiscipFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "tipoAssocDiscipFa")
            .setMandatory(false)
            .setType(String.class);
        // vagasExclusivas takes a Character, while vagasTipoCurricular, the last definition, takes
        // a String; both are optional.
        vagasExclusivas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "vagasExclusivas")
            .setMandatory(false)
            .setType(Character.class);
        vagasTipoCurricular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCse.class, "vagasTipoCurricular")
            .setMandatory(false)
            .setType(String.class);
    }
}
