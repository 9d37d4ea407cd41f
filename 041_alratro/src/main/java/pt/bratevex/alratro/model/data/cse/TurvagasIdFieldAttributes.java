/*
 * Builds the attribute metadata for the four parts of the TurvagasId key. A static block creates
 * one DataSetAttributeDefinition per part, marks each one mandatory and types codeDiscip as Long
 * and the other three as String. createDefinitionsMap then gathers all four into a
 * CaseInsensitiveHashMap keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurvagasId}.
 */
public class TurvagasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block below. Class initialization finishes before any instance
     * method runs, so these are non-null whenever createDefinitionsMap executes.
     */
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTurma;

    public TurvagasIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, and each entry is keyed by its definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeTurma.getName(), codeTurma);
        return definitions;
    }

    static {
        // The cast narrows the result of the setter chain back to DataSetAttributeDefinition so it
        // can be assigned to the field.
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurvagasId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurvagasId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurvagasId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurvagasId.class, "codeTurma")
            .setMandatory(true)
            .setType(String.class);
    }
}
