/*
 * Builds the attribute metadata for the Fontes bean: a static initializer creates one optional
 * definition per column, codeFonte as Long and codeDisponivel as String, and createDefinitionsMap
 * gathers them into a case-insensitive map keyed by each definition's name. The static block runs
 * when the class is initialized, before any instance can call createDefinitionsMap, so both fields
 * are set when the map is built.
 */
package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Fontes}.
 */
public class FontesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFonte;
    public static DataSetAttributeDefinition codeDisponivel;

    public FontesFieldAttributes() {
    }

    /**
     * No description attribute is defined, so the result is always null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFonte.getName(), codeFonte);
        definitions.put(codeDisponivel.getName(), codeDisponivel);
        return definitions;
    }

    static {
        codeDisponivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fontes.class, "codeDisponivel")
            .setMandatory(false)
            .setType(String.class);
        codeFonte = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fontes.class, "codeFonte")
            .setMandatory(false)
            .setType(Long.class);
    }
}
