/*
 * Declares the attribute metadata for RegimeContrato: a single optional BigDecimal attribute,
 * vlPercentagem, built in the static block and handed out through a case-insensitive map.
 * RegimeContrato keeps one shared instance of this class in its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegimeContrato}.
 */
public class RegimeContratoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition vlPercentagem;

    public RegimeContratoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block fills this field before any instance can call this method, so it is
        // never null here.
        definitions.put(vlPercentagem.getName(), vlPercentagem);
        return definitions;
    }

    static {
        vlPercentagem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegimeContrato.class, "vlPercentagem")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
