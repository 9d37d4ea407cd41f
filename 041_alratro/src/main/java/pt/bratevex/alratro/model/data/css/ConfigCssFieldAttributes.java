/*
 * Describes each persisted attribute of ConfigCss as a DataSetAttributeDefinition, giving its
 * property name, whether it is mandatory and its Java type. The static initializer builds all
 * twenty definitions once, when the class is initialized. createDefinitionsMap then gathers the
 * same twenty objects into a map keyed by each definition's name. Because that map is read from
 * the static fields, the initializer must run first, and class initialization ensures it does
 * before any instance method can run.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCss}.
 */
public class ConfigCssFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and not final: each field holds the one shared definition for a ConfigCss property,
     * assigned in the static block below, and createDefinitionsMap reads whatever these fields
     * hold at the moment it is called.
     */
    public static DataSetAttributeDefinition ativarSitPrioridade;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition convCcCssPCse;
    public static DataSetAttributeDefinition criarUtilNetpa;
    public static DataSetAttributeDefinition dataIngresso;
    public static DataSetAttributeDefinition dateIniJuri;
    public static DataSetAttributeDefinition descMinimoCandidatos;
    public static DataSetAttributeDefinition descPercentagem;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition mostrarCursosInactivos;
    public static DataSetAttributeDefinition obrgAltCodCand;
    public static DataSetAttributeDefinition obrgFusaoExpCse;
    public static DataSetAttributeDefinition obrgManterCodAluno;
    public static DataSetAttributeDefinition preencherDtIngresso;
    public static DataSetAttributeDefinition serverCssnet;
    public static DataSetAttributeDefinition sitPrmExpAluIns;
    public static DataSetAttributeDefinition tableSituacaoBySitAtrbLiqEmolCnd;
    public static DataSetAttributeDefinition tableSituacaoBySitAtribAposRetDoc;
    public static DataSetAttributeDefinition tableSituacaoBySitAtribNotaDoc;

    /**
     * Holds no state of its own; every instance exposes the same static definitions through
     * createDefinitionsMap.
     */
    public ConfigCssFieldAttributes() {
    }

    /**
     * Returns null, so no ConfigCss attribute is named as the description field and callers must
     * accept a null result.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, so changes a caller makes to the returned map affect
        // neither the static fields nor later calls.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Entries are keyed by getName() rather than by the Java field name; if two definitions
        // shared a name, put would keep only the later one.
        definitions.put(ativarSitPrioridade.getName(), ativarSitPrioridade);
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(convCcCssPCse.getName(), convCcCssPCse);
        definitions.put(criarUtilNetpa.getName(), criarUtilNetpa);
        definitions.put(dataIngresso.getName(), dataIngresso);
        definitions.put(dateIniJuri.getName(), dateIniJuri);
        definitions.put(descMinimoCandidatos.getName(), descMinimoCandidatos);
        definitions.put(descPercentagem.getName(), descPercentagem);
        definitions.put(id.getName(), id);
        definitions.put(mostrarCursosInactivos.getName(), mostrarCursosInactivos);
        definitions.put(obrgAltCodCand.getName(), obrgAltCodCand);
        definitions.put(obrgFusaoExpCse.getName(), obrgFusaoExpCse);
        definitions.put(obrgManterCodAluno.getName(), obrgManterCodAluno);
        definitions.put(preencherDtIngresso.getName(), preencherDtIngresso);
        definitions.put(serverCssnet.getName(), serverCssnet);
        definitions.put(sitPrmExpAluIns.getName(), sitPrmExpAluIns);
        definitions.put(tableSituacaoBySitAtrbLiqEmolCnd.getName(), tableSituacaoBySitAtrbLiqEmolCnd);
        definitions.put(tableSituacaoBySitAtribAposRetDoc.getName(), tableSituacaoBySitAtribAposRetDoc);
        definitions.put(tableSituacaoBySitAtribNotaDoc.getName(), tableSituacaoBySitAtribNotaDoc);
        return definitions;
    }

    static {
        // setMandatory and setType are chained on the new definition and the result is cast back
        // to DataSetAttributeDefinition so it fits the typed field. Flags and codes such as this
        // one are held as String, not Boolean.
        ativarSitPrioridade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "ativarSitPrioridade")
            .setMandatory(false)
            .setType(String.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        convCcCssPCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "convCcCssPCse")
            .setMandatory(false)
            .setType(String.class);
        criarUtilNetpa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "criarUtilNetpa")
            .setMandatory(false)
            .setType(String.class);
        // dataIngresso and dateIniJuri are typed as java.util.Date, so their values are dates
        // rather than strings.
        dataIngresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "dataIngresso")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateIniJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "dateIniJuri")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // descMinimoCandidatos is a whole number (Long), while descPercentagem below uses
        // BigDecimal, which keeps exact decimal digits; for example, 12.5 is stored without binary
        // rounding.
        descMinimoCandidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "descMinimoCandidatos")
            .setMandatory(false)
            .setType(Long.class);
        descPercentagem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "descPercentagem")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // id is the only definition marked mandatory; every other attribute in this class is
        // optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        mostrarCursosInactivos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "mostrarCursosInactivos")
            .setMandatory(false)
            .setType(String.class);
        obrgAltCodCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "obrgAltCodCand")
            .setMandatory(false)
            .setType(String.class);
        obrgFusaoExpCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "obrgFusaoExpCse")
            .setMandatory(false)
            .setType(String.class);
        obrgManterCodAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "obrgManterCodAluno")
            .setMandatory(false)
            .setType(String.class);
        preencherDtIngresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "preencherDtIngresso")
            .setMandatory(false)
            .setType(String.class);
        serverCssnet = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "serverCssnet")
            .setMandatory(false)
            .setType(String.class);
        sitPrmExpAluIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "sitPrmExpAluIns")
            .setMandatory(false)
            .setType(String.class);
        // These three definitions are typed with the TableSituacao entity class rather than a
        // scalar, so each value is a whole TableSituacao object.
        tableSituacaoBySitAtrbLiqEmolCnd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "tableSituacaoBySitAtrbLiqEmolCnd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
        tableSituacaoBySitAtribAposRetDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "tableSituacaoBySitAtribAposRetDoc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
        tableSituacaoBySitAtribNotaDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCss.class, "tableSituacaoBySitAtribNotaDoc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
    }
}
