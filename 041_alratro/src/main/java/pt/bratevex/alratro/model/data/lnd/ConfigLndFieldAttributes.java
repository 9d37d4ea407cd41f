/*
 * Builds the attribute definitions for ConfigLnd. A static initializer creates one
 * DataSetAttributeDefinition for each bean property, giving it the property name, whether it is
 * mandatory and its Java type, and stores it in a public static field. createDefinitionsMap then
 * gathers those same objects into a map keyed by each definition's own name. Static initialization
 * finishes before any instance exists, so the fields are already set whenever the map builder
 * reads them. Only id is mandatory. Most attributes are typed String, aluActCse is Character, id
 * is Long and ntMinImp is BigDecimal.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigLnd}.
 */
public class ConfigLndFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each static field holds one shared definition, assigned in the static block below. The
     * fields are not final and createDefinitionsMap reads them on every call, so reassigning one
     * changes what later maps contain.
     */
    public static DataSetAttributeDefinition actSegPautas;
    public static DataSetAttributeDefinition aluActCse;
    public static DataSetAttributeDefinition associaDocentePauta;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition criarPauta;
    public static DataSetAttributeDefinition criarPautasParaTodasTurmas;
    public static DataSetAttributeDefinition diasFimLancNotas;
    public static DataSetAttributeDefinition diasIniLancNotas;
    public static DataSetAttributeDefinition docAltDatas;
    public static DataSetAttributeDefinition elmTodasPautas;
    public static DataSetAttributeDefinition existeNtMinImp;
    public static DataSetAttributeDefinition exportarPautaAssinada;
    public static DataSetAttributeDefinition finalPauta;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition impLncPautaSemExame;
    public static DataSetAttributeDefinition impPautaLanc;
    public static DataSetAttributeDefinition mesesConsPauta;
    public static DataSetAttributeDefinition mostrarTipoAluno;
    public static DataSetAttributeDefinition ntMinImp;

    public ConfigLndFieldAttributes() {
    }

    /**
     * Always returns null, so callers asking ConfigLnd for a description attribute name get none.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map type makes keys case-insensitive, so a lookup for "ATIVO" finds the same entry
        // as "ativo". If two names differed only by case, the later put would replace the earlier
        // one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName() rather than string literals, so each key stays in step with the
        // name given to that definition in the static block.
        definitions.put(actSegPautas.getName(), actSegPautas);
        definitions.put(aluActCse.getName(), aluActCse);
        definitions.put(associaDocentePauta.getName(), associaDocentePauta);
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(criarPauta.getName(), criarPauta);
        definitions.put(criarPautasParaTodasTurmas.getName(), criarPautasParaTodasTurmas);
        definitions.put(diasFimLancNotas.getName(), diasFimLancNotas);
        definitions.put(diasIniLancNotas.getName(), diasIniLancNotas);
        definitions.put(docAltDatas.getName(), docAltDatas);
        definitions.put(elmTodasPautas.getName(), elmTodasPautas);
        definitions.put(existeNtMinImp.getName(), existeNtMinImp);
        definitions.put(exportarPautaAssinada.getName(), exportarPautaAssinada);
        definitions.put(finalPauta.getName(), finalPauta);
        // id is added along with the rest; it is the one definition built with setMandatory(true).
        definitions.put(id.getName(), id);
        definitions.put(impLncPautaSemExame.getName(), impLncPautaSemExame);
        definitions.put(impPautaLanc.getName(), impPautaLanc);
        definitions.put(mesesConsPauta.getName(), mesesConsPauta);
        definitions.put(mostrarTipoAluno.getName(), mostrarTipoAluno);
        definitions.put(ntMinImp.getName(), ntMinImp);
        return definitions;
    }

    static {
        // Each definition is tied to ConfigLnd.class and named after the matching property. The
        // chained setters set its mandatory flag and type, and the cast assigns the result of the
        // chain to the typed field.
        actSegPautas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "actSegPautas")
            .setMandatory(false)
            .setType(String.class);
        // aluActCse is the only attribute typed Character rather than String.
        aluActCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "aluActCse")
            .setMandatory(false)
            .setType(Character.class);
        associaDocentePauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "associaDocentePauta")
            .setMandatory(false)
            .setType(String.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        criarPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "criarPauta")
            .setMandatory(false)
            .setType(String.class);
        criarPautasParaTodasTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "criarPautasParaTodasTurmas")
            .setMandatory(false)
            .setType(String.class);
        diasFimLancNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "diasFimLancNotas")
            .setMandatory(false)
            .setType(String.class);
        diasIniLancNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "diasIniLancNotas")
            .setMandatory(false)
            .setType(String.class);
        docAltDatas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "docAltDatas")
            .setMandatory(false)
            .setType(String.class);
        elmTodasPautas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "elmTodasPautas")
            .setMandatory(false)
            .setType(String.class);
        existeNtMinImp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "existeNtMinImp")
            .setMandatory(false)
            .setType(String.class);
        exportarPautaAssinada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "exportarPautaAssinada")
            .setMandatory(false)
            .setType(String.class);
        finalPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "finalPauta")
            .setMandatory(false)
            .setType(String.class);
        // id is the only attribute marked mandatory and is typed Long, unlike the optional String
        // attributes around it.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        impLncPautaSemExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "impLncPautaSemExame")
            .setMandatory(false)
            .setType(String.class);
        impPautaLanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "impPautaLanc")
            .setMandatory(false)
            .setType(String.class);
        mesesConsPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "mesesConsPauta")
            .setMandatory(false)
            .setType(String.class);
        mostrarTipoAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "mostrarTipoAluno")
            .setMandatory(false)
            .setType(String.class);
        // ntMinImp is the only BigDecimal attribute. existeNtMinImp above is a separate attribute
        // typed String.
        ntMinImp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigLnd.class, "ntMinImp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
