/*
 * Declares the six static attribute definitions of AgrupLimValorId, all mandatory, and gathers
 * them into a map keyed by name. The static initializer sets the fields when the class is
 * initialized, so createDefinitionsMap never sees them unset.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AgrupLimValorId}.
 */
public class AgrupLimValorIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The types set below are Long for every part except codeLectivo, which is String. These match
     * the casts in AgrupLimValorId.setAttribute and must change together with them.
     */
    public static DataSetAttributeDefinition codeAgrupamento;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition numberItem;

    public AgrupLimValorIdFieldAttributes() {
    }

    /**
     * Always returns null, so no key part is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Returns a new map on each call holding the same shared definitions, keyed by getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAgrupamento.getName(), codeAgrupamento);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(numberItem.getName(), numberItem);
        return definitions;
    }

    static {
        // Every part is marked mandatory, unlike AgrupLimValor, where only id is. The names given
        // here must match the Fields constants of AgrupLimValorId.
        codeAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "codeAgrupamento")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValorId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
    }
}
