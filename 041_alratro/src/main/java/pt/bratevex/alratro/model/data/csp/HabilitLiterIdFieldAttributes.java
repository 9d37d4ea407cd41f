/*
 * Holds the static attribute definitions for the two key parts of HabilitLiterId, codeFuncionario
 * and codeNivel. Both are declared mandatory and typed Long. The static block sets them when the
 * class is initialized, which is before any instance can call createDefinitionsMap to collect them
 * by name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HabilitLiterId}.
 */
public class HabilitLiterIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeNivel;

    public HabilitLiterIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this key is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call and keyed by each definition's own name, so a lookup for
        // "CODENIVEL" finds codeNivel.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeNivel.getName(), codeNivel);
        return definitions;
    }

    static {
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiterId.class, "codeFuncionario")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiterId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
    }
}
