/*
 * Holds the attribute metadata of LogEmissaoSaft beans as static DataSetAttributeDefinition
 * fields, one per attribute, all created once in the static block when the class is initialized.
 * Each definition records the owning class, the attribute name, whether it is mandatory and its
 * Java type, and two of them also carry an explicit database identifier. Only id is mandatory; the
 * others are optional Strings, Longs, BigDecimals, one Date and one Ifinanceira reference.
 * createDefinitionsMap places each of these static objects into a new case-insensitive map keyed
 * by its name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link LogEmissaoSaft}.
 */
public class LogEmissaoSaftFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The fields are public and not final; createDefinitionsMap reads their current values on
     * every call, so reassigning one changes every map built afterwards.
     */
    public static DataSetAttributeDefinition anulacaoDocs;
    public static DataSetAttributeDefinition cancCmpVazios;
    public static DataSetAttributeDefinition codeEstado;
    /**
     * The only java.util.Date attribute, and one of the two definitions given an explicit database
     * identifier.
     */
    public static DataSetAttributeDefinition dateEmissaoSaft;
    /**
     * The single definition set mandatory, typed as Long.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codePostal;
    public static DataSetAttributeDefinition concelho;
    public static DataSetAttributeDefinition descMotivo;
    public static DataSetAttributeDefinition descPostal;
    public static DataSetAttributeDefinition distrito;
    public static DataSetAttributeDefinition espacoFiscal;
    /**
     * ifinanceira is typed with the Ifinanceira class from this package, so its values are
     * Ifinanceira objects, while ifinanceiraId is a separate Long attribute with a definition of
     * its own.
     */
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition ifinanceiraId;
    public static DataSetAttributeDefinition incluirCursoProduto;
    public static DataSetAttributeDefinition incluirSeriesInt;
    public static DataSetAttributeDefinition localidade;
    public static DataSetAttributeDefinition morada;
    public static DataSetAttributeDefinition motIseCode;
    public static DataSetAttributeDefinition motIseDesc;
    public static DataSetAttributeDefinition nif;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition nomeFicheiro;
    /**
     * The numberDoc* and numberTotalPay* definitions are all optional Longs, each paired with an
     * ...Exp or ...Ext variant that is defined separately.
     */
    public static DataSetAttributeDefinition numberDocFt;
    public static DataSetAttributeDefinition numberDocFtExp;
    public static DataSetAttributeDefinition numberDocNc;
    public static DataSetAttributeDefinition numberDocNcExp;
    public static DataSetAttributeDefinition numberDocRb;
    public static DataSetAttributeDefinition numberDocRbExp;
    public static DataSetAttributeDefinition numberDocRe;
    public static DataSetAttributeDefinition numberDocReExp;
    public static DataSetAttributeDefinition numberDocTotal;
    public static DataSetAttributeDefinition numberDocTotalExp;
    public static DataSetAttributeDefinition numberTotalPay;
    public static DataSetAttributeDefinition numberTotalPayExt;
    /**
     * The vlDoc* definitions use java.math.BigDecimal, which holds exact decimal values and avoids
     * binary floating-point rounding.
     */
    public static DataSetAttributeDefinition vlDocFt;
    public static DataSetAttributeDefinition vlDocFtExp;
    public static DataSetAttributeDefinition vlDocNc;
    public static DataSetAttributeDefinition vlDocNcExp;
    public static DataSetAttributeDefinition vlDocRb;
    public static DataSetAttributeDefinition vlDocRbExp;
    public static DataSetAttributeDefinition vlDocRe;
    public static DataSetAttributeDefinition vlDocReExp;

    /**
     * Nothing needs to be set up here: the definitions are static and already built, because class
     * initialization finishes before the constructor can run.
     */
    public LogEmissaoSaftFieldAttributes() {
    }

    /**
     * Returns null, meaning no description attribute; the bean's getDescriptionField is expected
     * to forward this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call. Keys come from getName(), and the map ignores case, so
        // "NIF" and "nif" find the same definition. Each put depends on the static block having
        // assigned the field, since a null field would throw NullPointerException at getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(anulacaoDocs.getName(), anulacaoDocs);
        definitions.put(cancCmpVazios.getName(), cancCmpVazios);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(dateEmissaoSaft.getName(), dateEmissaoSaft);
        definitions.put(id.getName(), id);
        definitions.put(codePostal.getName(), codePostal);
        definitions.put(concelho.getName(), concelho);
        definitions.put(descMotivo.getName(), descMotivo);
        definitions.put(descPostal.getName(), descPostal);
        definitions.put(distrito.getName(), distrito);
        definitions.put(espacoFiscal.getName(), espacoFiscal);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(ifinanceiraId.getName(), ifinanceiraId);
        definitions.put(incluirCursoProduto.getName(), incluirCursoProduto);
        definitions.put(incluirSeriesInt.getName(), incluirSeriesInt);
        definitions.put(localidade.getName(), localidade);
        definitions.put(morada.getName(), morada);
        definitions.put(motIseCode.getName(), motIseCode);
        definitions.put(motIseDesc.getName(), motIseDesc);
        definitions.put(nif.getName(), nif);
        definitions.put(nome.getName(), nome);
        definitions.put(nomeFicheiro.getName(), nomeFicheiro);
        definitions.put(numberDocFt.getName(), numberDocFt);
        definitions.put(numberDocFtExp.getName(), numberDocFtExp);
        definitions.put(numberDocNc.getName(), numberDocNc);
        definitions.put(numberDocNcExp.getName(), numberDocNcExp);
        definitions.put(numberDocRb.getName(), numberDocRb);
        definitions.put(numberDocRbExp.getName(), numberDocRbExp);
        definitions.put(numberDocRe.getName(), numberDocRe);
        definitions.put(numberDocReExp.getName(), numberDocReExp);
        definitions.put(numberDocTotal.getName(), numberDocTotal);
        definitions.put(numberDocTotalExp.getName(), numberDocTotalExp);
        definitions.put(numberTotalPay.getName(), numberTotalPay);
        definitions.put(numberTotalPayExt.getName(), numberTotalPayExt);
        definitions.put(vlDocFt.getName(), vlDocFt);
        definitions.put(vlDocFtExp.getName(), vlDocFtExp);
        definitions.put(vlDocNc.getName(), vlDocNc);
        definitions.put(vlDocNcExp.getName(), vlDocNcExp);
        definitions.put(vlDocRb.getName(), vlDocRb);
        definitions.put(vlDocRbExp.getName(), vlDocRbExp);
        definitions.put(vlDocRe.getName(), vlDocRe);
        definitions.put(vlDocReExp.getName(), vlDocReExp);
        return definitions;
    }

    static {
        // Runs once, when the class is initialized. LogEmissaoSaft.class is a class literal, and a
        // class literal does not initialize the class it names, so building these definitions does
        // not start LogEmissaoSaft's own static initialization.
        anulacaoDocs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "anulacaoDocs")
            .setMandatory(false)
            .setType(String.class);
        cancCmpVazios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "cancCmpVazios")
            .setMandatory(false)
            .setType(String.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "codeEstado")
            .setMandatory(false)
            .setType(String.class);
        // setDatabaseId gives this attribute the explicit database identifier DT_EMISSAO_SAFT;
        // definitions without this call get no identifier here. It is called before setMandatory
        // and setType in the chain.
        dateEmissaoSaft = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "dateEmissaoSaft")
            .setDatabaseId("DT_EMISSAO_SAFT")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Marked mandatory, unlike every other definition in this block.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codePostal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "codePostal")
            .setMandatory(false)
            .setType(String.class);
        concelho = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "concelho")
            .setMandatory(false)
            .setType(String.class);
        descMotivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "descMotivo")
            .setMandatory(false)
            .setType(String.class);
        descPostal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "descPostal")
            .setMandatory(false)
            .setType(String.class);
        distrito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "distrito")
            .setMandatory(false)
            .setType(String.class);
        espacoFiscal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "espacoFiscal")
            .setMandatory(false)
            .setType(String.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        // Kept as its own Long attribute next to the Ifinanceira-typed ifinanceira definition
        // above.
        ifinanceiraId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "ifinanceiraId")
            .setMandatory(false)
            .setType(Long.class);
        incluirCursoProduto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "incluirCursoProduto")
            .setMandatory(false)
            .setType(String.class);
        incluirSeriesInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "incluirSeriesInt")
            .setMandatory(false)
            .setType(String.class);
        localidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "localidade")
            .setMandatory(false)
            .setType(String.class);
        morada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "morada")
            .setMandatory(false)
            .setType(String.class);
        motIseCode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "motIseCode")
            .setMandatory(false)
            .setType(String.class);
        motIseDesc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "motIseDesc")
            .setMandatory(false)
            .setType(String.class);
        nif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "nif")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        // The second and last definition with setDatabaseId, here NOME_FICHEIRO, placed first in
        // the chain as it is for dateEmissaoSaft.
        nomeFicheiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "nomeFicheiro")
            .setDatabaseId("NOME_FICHEIRO")
            .setMandatory(false)
            .setType(String.class);
        // From here through numberTotalPayExt, each definition is an optional Long.
        numberDocFt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocFt")
            .setMandatory(false)
            .setType(Long.class);
        numberDocFtExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocFtExp")
            .setMandatory(false)
            .setType(Long.class);
        numberDocNc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocNc")
            .setMandatory(false)
            .setType(Long.class);
        numberDocNcExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocNcExp")
            .setMandatory(false)
            .setType(Long.class);
        numberDocRb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocRb")
            .setMandatory(false)
            .setType(Long.class);
        numberDocRbExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocRbExp")
            .setMandatory(false)
            .setType(Long.class);
        numberDocRe = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocRe")
            .setMandatory(false)
            .setType(Long.class);
        numberDocReExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocReExp")
            .setMandatory(false)
            .setType(Long.class);
        numberDocTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocTotal")
            .setMandatory(false)
            .setType(Long.class);
        numberDocTotalExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberDocTotalExp")
            .setMandatory(false)
            .setType(Long.class);
        numberTotalPay = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberTotalPay")
            .setMandatory(false)
            .setType(Long.class);
        numberTotalPayExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "numberTotalPayExt")
            .setMandatory(false)
            .setType(Long.class);
        // From here to the end of the block, each definition is an optional java.math.BigDecimal.
        vlDocFt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocFt")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocFtExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocFtExp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocNc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocNc")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocNcExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocNcExp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocRb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocRb")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocRbExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocRbExp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocRe = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocRe")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlDocReExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoSaft.class, "vlDocReExp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
