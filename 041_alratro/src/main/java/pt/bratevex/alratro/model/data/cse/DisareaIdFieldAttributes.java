/*
 * Holds the attribute metadata for the five parts of the DisareaId composite key, each defined
 * once in the static initializer as a mandatory Long. createDefinitionsMap collects them into a
 * new map keyed by each definition's name for lookup by generic code.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisareaId}.
 */
public class DisareaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public DisareaIdFieldAttributes() {
    }

    /**
     * Returns null, so the key has no attribute designated as its description field;
     * DisareaId.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Every call builds a fresh map of the five static definitions; they are already set,
        // because creating an instance first runs the static initializer.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // All five parts are mandatory and typed Long, matching the Long fields of DisareaId and
        // the Long.valueOf parsing in its setAttributeFromString.
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisareaId.class, "codeArea")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisareaId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisareaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisareaId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisareaId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
