/*
 * Declares one attribute definition for each property of SasisConfiguracao and gathers them into a
 * case-insensitive map keyed by each definition's name. The static block runs when the class is
 * initialized and fills every public static field. It binds each definition to SasisConfiguracao
 * and a property name, and sets whether the value is mandatory and its Java type.
 * createDefinitionsMap then reads those same static fields, so the map's entries are the very
 * objects other code reaches through the fields. getDescriptionField returns null, so no property
 * is named as the descriptive one.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SasisConfiguracao}.
 */
public class SasisConfiguracaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared definitions, one per property, assigned once in the static block below; they stay
     * null until class initialization finishes. Only id is mandatory. id, mesPagtoPropina,
     * numberDiasPerInsc and numberPrestacoes are Long; the two mudancaCurso dates are
     * java.util.Date; the rest are String.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition consApenasInscPerInsc;
    public static DataSetAttributeDefinition dateFinValdMudancaCurso;
    public static DataSetAttributeDefinition dateIniValdMudancaCurso;
    public static DataSetAttributeDefinition epoAvaIgnDtUltDadosAcad;
    public static DataSetAttributeDefinition epoAvaIgnObterEctsAnt;
    public static DataSetAttributeDefinition epoAvaIgnObterEctsAtual;
    public static DataSetAttributeDefinition formasIngConcNacAcesso;
    public static DataSetAttributeDefinition formasIngMudancaCurso;
    public static DataSetAttributeDefinition mesPagtoPropina;
    public static DataSetAttributeDefinition modoContMudancaCurso;
    public static DataSetAttributeDefinition modoContNrInscricoes;
    public static DataSetAttributeDefinition modoObterDadosAnosAnt;
    public static DataSetAttributeDefinition numberDiasPerInsc;
    public static DataSetAttributeDefinition numberPrestacoes;
    public static DataSetAttributeDefinition obtencaoAnoCurricular;
    public static DataSetAttributeDefinition situaAluDesistente;
    public static DataSetAttributeDefinition situaAluGraduado;
    public static DataSetAttributeDefinition staAvaIgnDtUltDadosAcad;
    public static DataSetAttributeDefinition tipInsIgnObterEctsAnt;
    public static DataSetAttributeDefinition tipInsIgnObterEctsAtual;
    public static DataSetAttributeDefinition tiposAluTrabEstudante;

    /**
     * Creating an instance first triggers class initialization, so every static field below is
     * assigned before any instance method can run.
     */
    public SasisConfiguracaoFieldAttributes() {
    }

    /**
     * Static and returning null: the owning bean's getDescriptionField delegates here and so also
     * yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call with 22 entries, one per static field, keyed by the
     * definition's own name rather than a literal. A new field must be added both here and in the
     * static block; a field that is declared but not assigned there would make getName() throw
     * NullPointerException.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are case-insensitive, so a lookup by "ID" or "Id" finds the id entry; two
        // definitions whose names differ only by case would overwrite each other.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(consApenasInscPerInsc.getName(), consApenasInscPerInsc);
        definitions.put(dateFinValdMudancaCurso.getName(), dateFinValdMudancaCurso);
        definitions.put(dateIniValdMudancaCurso.getName(), dateIniValdMudancaCurso);
        definitions.put(epoAvaIgnDtUltDadosAcad.getName(), epoAvaIgnDtUltDadosAcad);
        definitions.put(epoAvaIgnObterEctsAnt.getName(), epoAvaIgnObterEctsAnt);
        definitions.put(epoAvaIgnObterEctsAtual.getName(), epoAvaIgnObterEctsAtual);
        definitions.put(formasIngConcNacAcesso.getName(), formasIngConcNacAcesso);
        definitions.put(formasIngMudancaCurso.getName(), formasIngMudancaCurso);
        definitions.put(mesPagtoPropina.getName(), mesPagtoPropina);
        definitions.put(modoContMudancaCurso.getName(), modoContMudancaCurso);
        definitions.put(modoContNrInscricoes.getName(), modoContNrInscricoes);
        definitions.put(modoObterDadosAnosAnt.getName(), modoObterDadosAnosAnt);
        definitions.put(numberDiasPerInsc.getName(), numberDiasPerInsc);
        definitions.put(numberPrestacoes.getName(), numberPrestacoes);
        definitions.put(obtencaoAnoCurricular.getName(), obtencaoAnoCurricular);
        definitions.put(situaAluDesistente.getName(), situaAluDesistente);
        definitions.put(situaAluGraduado.getName(), situaAluGraduado);
        definitions.put(staAvaIgnDtUltDadosAcad.getName(), staAvaIgnDtUltDadosAcad);
        definitions.put(tipInsIgnObterEctsAnt.getName(), tipInsIgnObterEctsAnt);
        definitions.put(tipInsIgnObterEctsAtual.getName(), tipInsIgnObterEctsAtual);
        definitions.put(tiposAluTrabEstudante.getName(), tiposAluTrabEstudante);
        // id goes in last, but insertion order has no effect on lookups in a hash map.
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only the key is mandatory, and its type Long must agree with the key type that the data
        // layer expects for SasisConfiguracao.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Each optional definition follows the same chain; changing a property's Java type here
        // changes the type recorded in the definitions map without touching the bean itself.
        consApenasInscPerInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "consApenasInscPerInsc")
            .setMandatory(false)
            .setType(String.class);
        // The start and end dates of the validity window are kept as java.util.Date and not as
        // String, unlike most settings here.
        dateFinValdMudancaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "dateFinValdMudancaCurso")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateIniValdMudancaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "dateIniValdMudancaCurso")
            .setMandatory(false)
            .setType(java.util.Date.class);
        epoAvaIgnDtUltDadosAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "epoAvaIgnDtUltDadosAcad")
            .setMandatory(false)
            .setType(String.class);
        epoAvaIgnObterEctsAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "epoAvaIgnObterEctsAnt")
            .setMandatory(false)
            .setType(String.class);
        epoAvaIgnObterEctsAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "epoAvaIgnObterEctsAtual")
            .setMandatory(false)
            .setType(String.class);
        formasIngConcNacAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "formasIngConcNacAcesso")
            .setMandatory(false)
            .setType(String.class);
        formasIngMudancaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "formasIngMudancaCurso")
            .setMandatory(false)
            .setType(String.class);
        // One of the four numeric settings; the other Long settings are numberDiasPerInsc,
        // numberPrestacoes and the key id.
        mesPagtoPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "mesPagtoPropina")
            .setMandatory(false)
            .setType(Long.class);
        modoContMudancaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "modoContMudancaCurso")
            .setMandatory(false)
            .setType(String.class);
        modoContNrInscricoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "modoContNrInscricoes")
            .setMandatory(false)
            .setType(String.class);
        modoObterDadosAnosAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "modoObterDadosAnosAnt")
            .setMandatory(false)
            .setType(String.class);
        // Declared Long, so string input has to be converted to a number and cannot be stored as
        // text.
        numberDiasPerInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "numberDiasPerInsc")
            .setMandatory(false)
            .setType(Long.class);
        numberPrestacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "numberPrestacoes")
            .setMandatory(false)
            .setType(Long.class);
        obtencaoAnoCurricular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "obtencaoAnoCurricular")
            .setMandatory(false)
            .setType(String.class);
        situaAluDesistente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "situaAluDesistente")
            .setMandatory(false)
            .setType(String.class);
        situaAluGraduado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "situaAluGraduado")
            .setMandatory(false)
            .setType(String.class);
        staAvaIgnDtUltDadosAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "staAvaIgnDtUltDadosAcad")
            .setMandatory(false)
            .setType(String.class);
        tipInsIgnObterEctsAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "tipInsIgnObterEctsAnt")
            .setMandatory(false)
            .setType(String.class);
        tipInsIgnObterEctsAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "tipInsIgnObterEctsAtual")
            .setMandatory(false)
            .setType(String.class);
        tiposAluTrabEstudante = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisConfiguracao.class, "tiposAluTrabEstudante")
            .setMandatory(false)
            .setType(String.class);
    }
}
