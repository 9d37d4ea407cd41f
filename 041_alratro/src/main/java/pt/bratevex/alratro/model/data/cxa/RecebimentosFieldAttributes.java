/*
 * Declares the attribute definitions of the Recebimentos bean and exposes them as a name-keyed
 * map. A static initializer builds one DataSetAttributeDefinition per bean property against
 * Recebimentos.class, setting whether it is mandatory and its Java type. createDefinitionsMap
 * later gathers those same static fields into a CaseInsensitiveHashMap keyed by each definition's
 * getName(). The static block runs when the class is initialized, so every field is set before any
 * instance can call createDefinitionsMap. Only id is mandatory; the other definitions are
 * optional.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Recebimentos}.
 */
public class RecebimentosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The only mandatory definition. Its type is the composite key class RecebimentosId rather
     * than a scalar, so one id value carries both of that class's key numbers.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeExportadoA;
    public static DataSetAttributeDefinition codeExportadoR;
    public static DataSetAttributeDefinition codeImpresso;
    public static DataSetAttributeDefinition codeMoedaRef;
    public static DataSetAttributeDefinition contaBanc;
    /**
     * Most entity-typed definitions have a Long companion named with ProxyFromId, and each
     * companion is registered as a separate attribute. contascorrentes and guiasDeposito have no
     * companion at all.
     */
    public static DataSetAttributeDefinition contaBancProxyFromId;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition dateAnulacao;
    public static DataSetAttributeDefinition dateAutomatica;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateDataValor;
    public static DataSetAttributeDefinition dateRecebimento;
    public static DataSetAttributeDefinition descReferencia;
    public static DataSetAttributeDefinition devolvido;
    public static DataSetAttributeDefinition guiasDeposito;
    public static DataSetAttributeDefinition hora;
    public static DataSetAttributeDefinition ifinanceira;
    /**
     * ifinanceira is the one relation with two Long companions, ifinanceiraId and
     * ifinanceiraProxyFromId, and both are put into the definitions map.
     */
    public static DataSetAttributeDefinition ifinanceiraId;
    public static DataSetAttributeDefinition ifinanceiraProxyFromId;
    public static DataSetAttributeDefinition reembolsado;
    public static DataSetAttributeDefinition tableBalcao;
    public static DataSetAttributeDefinition tableBalcaoProxyFromId;
    public static DataSetAttributeDefinition tableEntbanc;
    public static DataSetAttributeDefinition tableEntbancProxyFromId;
    public static DataSetAttributeDefinition tableMeiosrecep;
    public static DataSetAttributeDefinition tableMeiosrecepProxyFromId;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableMoedasProxyFromId;
    public static DataSetAttributeDefinition tableTippag;
    /**
     * The Long companion of tableTippag is named tableTippagId, not tableTippagProxyFromId, so
     * code that builds companion names by appending ProxyFromId would not find it.
     */
    public static DataSetAttributeDefinition tableTippagId;
    public static DataSetAttributeDefinition vlRecebido;
    public static DataSetAttributeDefinition vlRecebidoRef;

    /**
     * Instances hold no state of their own. Every instance reads the same static definitions, so
     * the map built by createDefinitionsMap has the same contents whichever instance builds it.
     */
    public RecebimentosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are put in field declaration order, keyed by each definition's getName(). Two
        // definitions returning the same name would leave only the later one in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeExportadoA.getName(), codeExportadoA);
        definitions.put(codeExportadoR.getName(), codeExportadoR);
        definitions.put(codeImpresso.getName(), codeImpresso);
        definitions.put(codeMoedaRef.getName(), codeMoedaRef);
        definitions.put(contaBanc.getName(), contaBanc);
        definitions.put(contaBancProxyFromId.getName(), contaBancProxyFromId);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(dateAnulacao.getName(), dateAnulacao);
        definitions.put(dateAutomatica.getName(), dateAutomatica);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateDataValor.getName(), dateDataValor);
        definitions.put(dateRecebimento.getName(), dateRecebimento);
        definitions.put(descReferencia.getName(), descReferencia);
        definitions.put(devolvido.getName(), devolvido);
        definitions.put(guiasDeposito.getName(), guiasDeposito);
        definitions.put(hora.getName(), hora);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(ifinanceiraId.getName(), ifinanceiraId);
        definitions.put(ifinanceiraProxyFromId.getName(), ifinanceiraProxyFromId);
        definitions.put(reembolsado.getName(), reembolsado);
        definitions.put(tableBalcao.getName(), tableBalcao);
        definitions.put(tableBalcaoProxyFromId.getName(), tableBalcaoProxyFromId);
        definitions.put(tableEntbanc.getName(), tableEntbanc);
        definitions.put(tableEntbancProxyFromId.getName(), tableEntbancProxyFromId);
        definitions.put(tableMeiosrecep.getName(), tableMeiosrecep);
        definitions.put(tableMeiosrecepProxyFromId.getName(), tableMeiosrecepProxyFromId);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableMoedasProxyFromId.getName(), tableMoedasProxyFromId);
        definitions.put(tableTippag.getName(), tableTippag);
        definitions.put(tableTippagId.getName(), tableTippagId);
        definitions.put(vlRecebido.getName(), vlRecebido);
        definitions.put(vlRecebidoRef.getName(), vlRecebidoRef);
        return definitions;
    }

    static {
        // Each definition is created for Recebimentos.class with the property name, then flagged
        // and typed through a fluent chain, and the cast restores DataSetAttributeDefinition after
        // the chain. A new property needs a field, an initialisation here and a put in
        // createDefinitionsMap. A field that is put but never initialised makes
        // createDefinitionsMap throw NullPointerException on getName().
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.RecebimentosId.class);
        // setMandatory(false) is stated explicitly on every definition except id, so each flag can
        // be read directly from its own chain.
        codeExportadoA = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "codeExportadoA")
            .setMandatory(false)
            .setType(String.class);
        codeExportadoR = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "codeExportadoR")
            .setMandatory(false)
            .setType(String.class);
        // Typed as Character, the only single-character attribute here. The flag-like devolvido
        // and reembolsado are Strings instead.
        codeImpresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "codeImpresso")
            .setMandatory(false)
            .setType(Character.class);
        codeMoedaRef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "codeMoedaRef")
            .setMandatory(false)
            .setType(Long.class);
        contaBanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "contaBanc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ContaBanc.class);
        contaBancProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "contaBancProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        // Five attributes in a row are typed java.util.Date. hora is a separate String attribute
        // and is not part of any of these dates.
        dateAnulacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "dateAnulacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAutomatica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "dateAutomatica")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateDataValor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "dateDataValor")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateRecebimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "dateRecebimento")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "descReferencia")
            .setMandatory(false)
            .setType(String.class);
        devolvido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "devolvido")
            .setMandatory(false)
            .setType(String.class);
        // The only definition given an explicit database id, GUIA_DEPOSITO. No other definition in
        // this block calls setDatabaseId.
        guiasDeposito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "guiasDeposito")
            .setDatabaseId("GUIA_DEPOSITO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.GuiasDeposito.class);
        hora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "hora")
            .setMandatory(false)
            .setType(String.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        ifinanceiraId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "ifinanceiraId")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceiraProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "ifinanceiraProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        reembolsado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "reembolsado")
            .setMandatory(false)
            .setType(String.class);
        tableBalcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableBalcao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableBalcao.class);
        tableBalcaoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableBalcaoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // tableEntbanc is typed with a class from the model.data.alratro package, while every
        // other relation type here comes from model.data.cxa.
        tableEntbanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableEntbanc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableEntbanc.class);
        tableEntbancProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableEntbancProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableMeiosrecep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableMeiosrecep")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMeiosrecep.class);
        tableMeiosrecepProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableMeiosrecepProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableMoedasProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableMoedasProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableTippag")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableTippag.class);
        tableTippagId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "tableTippagId")
            .setMandatory(false)
            .setType(Long.class);
        // Both amount attributes use java.math.BigDecimal, which holds decimal values exactly
        // instead of as binary floating point.
        vlRecebido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "vlRecebido")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlRecebidoRef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recebimentos.class, "vlRecebidoRef")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
