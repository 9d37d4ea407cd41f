/*
 * Declares one attribute definition for each persistent property of ConfigCxa, giving the property
 * name, whether it is mandatory and its Java type, and gathers them into a map keyed by name. The
 * static fields are filled by the static initializer when the class is initialized, so they are
 * set before any instance exists and before createDefinitionsMap can read them. Every map built by
 * any instance refers to the same shared definition objects. Of the thirty-six definitions, only
 * id is mandatory.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCxa}.
 */
public class ConfigCxaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are shared and not final, and the static block below assigns them.
     * createDefinitionsMap reads them each time it runs, so reassigning one changes what every map
     * built afterwards holds.
     */
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition autoAtivaHistEmol;
    public static DataSetAttributeDefinition autoAtivaHistProp;
    public static DataSetAttributeDefinition codeLectivoCorrente;
    public static DataSetAttributeDefinition contaBanc;
    public static DataSetAttributeDefinition contasObrgIfEmol;
    public static DataSetAttributeDefinition criarEmolTransfInt;
    public static DataSetAttributeDefinition dateAnulacao;
    public static DataSetAttributeDefinition diasAlertaNaoConsolidado;
    public static DataSetAttributeDefinition emolTransfInterna;
    /**
     * The static block marks this definition mandatory, the only one of the thirty-six so marked.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition instModoRic;
    public static DataSetAttributeDefinition justifAnulacao;
    public static DataSetAttributeDefinition limRecebTransBanc;
    public static DataSetAttributeDefinition limiteDiasAlterReceb;
    public static DataSetAttributeDefinition limiteViasRecibos;
    public static DataSetAttributeDefinition numberPrestPpagtoIncump;
    public static DataSetAttributeDefinition numberPrestVldDiv;
    public static DataSetAttributeDefinition permiteSaldoConta;
    public static DataSetAttributeDefinition prazoPrescDivida;
    public static DataSetAttributeDefinition recalculoTotal;
    public static DataSetAttributeDefinition retificacaoAltRecibo;
    public static DataSetAttributeDefinition sibsDiaMesCalcJuros;
    public static DataSetAttributeDefinition tableEmolume;
    /**
     * There are two definitions here. This one is typed as the TableMoedas class, while the next,
     * with the Id suffix, is typed Long. Each is registered under its own name.
     */
    public static DataSetAttributeDefinition tableMoedasByCdMoeda;
    public static DataSetAttributeDefinition tableMoedasByCdMoedaId;
    /**
     * These three definitions share the TableMotivoCrd type. Only their names tell them apart, and
     * those names are also their map keys.
     */
    public static DataSetAttributeDefinition tableMotivoCrdByMotivoAcrtEmol;
    public static DataSetAttributeDefinition tableMotivoCrdByMotivoCalcProp;
    public static DataSetAttributeDefinition tableMotivoCrdByMotivoPpagExpirado;
    /**
     * This one is typed Long rather than as a bean class, which among the table-prefixed
     * definitions is true only of it and tableMoedasByCdMoedaId.
     */
    public static DataSetAttributeDefinition tablePrecosByCdPrecoCId;
    public static DataSetAttributeDefinition tableTipises;
    public static DataSetAttributeDefinition tableTippag;
    public static DataSetAttributeDefinition tipoitemVldDiv;
    public static DataSetAttributeDefinition vldPrestVldDiv;
    public static DataSetAttributeDefinition webDiaMesCalcJuros;

    /**
     * The constructor does no work, because all definitions come from static state set when the
     * class is initialized.
     */
    public ConfigCxaFieldAttributes() {
    }

    /**
     * Returns null on every call, so callers asking for ConfigCxa's description property get no
     * name back.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call and puts every static definition under the name its
     * getName() returns, in field order. The keys come from the definitions themselves, so
     * changing a property string in the static block also changes its key. Each field is
     * dereferenced, so a definition left null would make getName() throw NullPointerException. The
     * static block assigns all of them before any instance can call this.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(autoAtivaHistEmol.getName(), autoAtivaHistEmol);
        definitions.put(autoAtivaHistProp.getName(), autoAtivaHistProp);
        definitions.put(codeLectivoCorrente.getName(), codeLectivoCorrente);
        definitions.put(contaBanc.getName(), contaBanc);
        definitions.put(contasObrgIfEmol.getName(), contasObrgIfEmol);
        definitions.put(criarEmolTransfInt.getName(), criarEmolTransfInt);
        definitions.put(dateAnulacao.getName(), dateAnulacao);
        definitions.put(diasAlertaNaoConsolidado.getName(), diasAlertaNaoConsolidado);
        definitions.put(emolTransfInterna.getName(), emolTransfInterna);
        definitions.put(id.getName(), id);
        definitions.put(instModoRic.getName(), instModoRic);
        definitions.put(justifAnulacao.getName(), justifAnulacao);
        definitions.put(limRecebTransBanc.getName(), limRecebTransBanc);
        definitions.put(limiteDiasAlterReceb.getName(), limiteDiasAlterReceb);
        definitions.put(limiteViasRecibos.getName(), limiteViasRecibos);
        definitions.put(numberPrestPpagtoIncump.getName(), numberPrestPpagtoIncump);
        definitions.put(numberPrestVldDiv.getName(), numberPrestVldDiv);
        definitions.put(permiteSaldoConta.getName(), permiteSaldoConta);
        definitions.put(prazoPrescDivida.getName(), prazoPrescDivida);
        definitions.put(recalculoTotal.getName(), recalculoTotal);
        definitions.put(retificacaoAltRecibo.getName(), retificacaoAltRecibo);
        definitions.put(sibsDiaMesCalcJuros.getName(), sibsDiaMesCalcJuros);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableMoedasByCdMoeda.getName(), tableMoedasByCdMoeda);
        definitions.put(tableMoedasByCdMoedaId.getName(), tableMoedasByCdMoedaId);
        definitions.put(tableMotivoCrdByMotivoAcrtEmol.getName(), tableMotivoCrdByMotivoAcrtEmol);
        definitions.put(tableMotivoCrdByMotivoCalcProp.getName(), tableMotivoCrdByMotivoCalcProp);
        definitions.put(tableMotivoCrdByMotivoPpagExpirado.getName(), tableMotivoCrdByMotivoPpagExpirado);
        definitions.put(tablePrecosByCdPrecoCId.getName(), tablePrecosByCdPrecoCId);
        definitions.put(tableTipises.getName(), tableTipises);
        definitions.put(tableTippag.getName(), tableTippag);
        definitions.put(tipoitemVldDiv.getName(), tipoitemVldDiv);
        definitions.put(vldPrestVldDiv.getName(), vldPrestVldDiv);
        definitions.put(webDiaMesCalcJuros.getName(), webDiaMesCalcJuros);
        return definitions;
    }

    static {
        // Every entry is built the same way. A new DataSetAttributeDefinition is bound to
        // ConfigCxa.class and a property name, then setMandatory and setType are chained, and the
        // cast narrows the chained result back to DataSetAttributeDefinition. The name string
        // becomes the map key, and the type records the Java class of that property's values.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        autoAtivaHistEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "autoAtivaHistEmol")
            .setMandatory(false)
            .setType(String.class);
        autoAtivaHistProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "autoAtivaHistProp")
            .setMandatory(false)
            .setType(String.class);
        // The Long-typed definitions, codeLectivoCorrente among them, are the numeric ones. The
        // other plain values here are String, Character or Date.
        codeLectivoCorrente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "codeLectivoCorrente")
            .setMandatory(false)
            .setType(Long.class);
        // This is the first definition typed as a bean class. Values for contaBanc are ContaBanc
        // objects rather than numbers.
        contaBanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "contaBanc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ContaBanc.class);
        contasObrgIfEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "contasObrgIfEmol")
            .setMandatory(false)
            .setType(String.class);
        // criarEmolTransfInt and justifAnulacao are the only Character-typed definitions, so their
        // values are single characters rather than Strings.
        criarEmolTransfInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "criarEmolTransfInt")
            .setMandatory(false)
            .setType(Character.class);
        // dateAnulacao is the only date-valued definition, typed java.util.Date.
        dateAnulacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "dateAnulacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        diasAlertaNaoConsolidado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "diasAlertaNaoConsolidado")
            .setMandatory(false)
            .setType(Long.class);
        emolTransfInterna = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "emolTransfInterna")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only setMandatory(true) call; every other definition passes false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        instModoRic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "instModoRic")
            .setMandatory(false)
            .setType(String.class);
        justifAnulacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "justifAnulacao")
            .setMandatory(false)
            .setType(Character.class);
        limRecebTransBanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "limRecebTransBanc")
            .setMandatory(false)
            .setType(String.class);
        limiteDiasAlterReceb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "limiteDiasAlterReceb")
            .setMandatory(false)
            .setType(Long.class);
        limiteViasRecibos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "limiteViasRecibos")
            .setMandatory(false)
            .setType(String.class);
        numberPrestPpagtoIncump = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "numberPrestPpagtoIncump")
            .setMandatory(false)
            .setType(Long.class);
        numberPrestVldDiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "numberPrestVldDiv")
            .setMandatory(false)
            .setType(Long.class);
        permiteSaldoConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "permiteSaldoConta")
            .setMandatory(false)
            .setType(String.class);
        prazoPrescDivida = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "prazoPrescDivida")
            .setMandatory(false)
            .setType(String.class);
        recalculoTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "recalculoTotal")
            .setMandatory(false)
            .setType(String.class);
        retificacaoAltRecibo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "retificacaoAltRecibo")
            .setMandatory(false)
            .setType(String.class);
        sibsDiaMesCalcJuros = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "sibsDiaMesCalcJuros")
            .setMandatory(false)
            .setType(Long.class);
        // tableEmolume, tableMoedasByCdMoeda, the three tableMotivoCrd entries, tableTipises and
        // tableTippag are typed as bean classes. The Id-suffixed tableMoedasByCdMoedaId and
        // tablePrecosByCdPrecoCId are typed Long.
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableMoedasByCdMoeda = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableMoedasByCdMoeda")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableMoedasByCdMoedaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableMoedasByCdMoedaId")
            .setMandatory(false)
            .setType(Long.class);
        // This has the same TableMotivoCrd type as the next two entries, and only the property
        // name differs. Each name must stay unique to remain a separate key.
        tableMotivoCrdByMotivoAcrtEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableMotivoCrdByMotivoAcrtEmol")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.class);
        tableMotivoCrdByMotivoCalcProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableMotivoCrdByMotivoCalcProp")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.class);
        tableMotivoCrdByMotivoPpagExpirado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableMotivoCrdByMotivoPpagExpirado")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.class);
        tablePrecosByCdPrecoCId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tablePrecosByCdPrecoCId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipises = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableTipises")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableTipises.class);
        tableTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tableTippag")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableTippag.class);
        tipoitemVldDiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "tipoitemVldDiv")
            .setMandatory(false)
            .setType(String.class);
        vldPrestVldDiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "vldPrestVldDiv")
            .setMandatory(false)
            .setType(String.class);
        // This is the last assignment. createDefinitionsMap dereferences every field, so a field
        // missing from this block would still be null there.
        webDiaMesCalcJuros = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCxa.class, "webDiaMesCalcJuros")
            .setMandatory(false)
            .setType(Long.class);
    }
}
