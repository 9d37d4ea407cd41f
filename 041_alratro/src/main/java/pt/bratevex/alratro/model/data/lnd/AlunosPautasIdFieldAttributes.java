/*
 * Builds one mandatory, typed definition for each of the eight AlunosPautasId fields in a static
 * block, and hands them to the inherited definitions machinery as a map keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosPautasId}.
 */
public class AlunosPautasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block below. That block runs during class initialization, before
     * any instance exists, so createDefinitionsMap can read these without null checks.
     */
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codePauta;

    public AlunosPautasIdFieldAttributes() {
    }

    /**
     * Always returns null, so no description attribute is declared for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own getName(), so a lookup needs that name
        // rather than the variable name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codePauta.getName(), codePauta);
        return definitions;
    }

    static {
        // The chained setters return a wider type, so each result is cast back to
        // DataSetAttributeDefinition. codeDuracao and codeLectivo are typed String and the other
        // six Long, matching the bean's fields and its setAttribute casts.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeAvalia")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeGruAva")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codePauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautasId.class, "codePauta")
            .setMandatory(true)
            .setType(Long.class);
    }
}
