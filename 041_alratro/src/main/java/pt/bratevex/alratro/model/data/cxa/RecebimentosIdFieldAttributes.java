/*
 * Holds the two attribute definitions of the RecebimentosId key, numberConta and
 * numberRecebimento, both mandatory Long values built against RecebimentosId.class in the static
 * initializer. createDefinitionsMap puts them into a map keyed by each definition's getName(). The
 * static block runs at class initialization, so both fields are set before any instance builds the
 * map. getDescriptionField returns null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RecebimentosId}.
 */
public class RecebimentosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition numberRecebimento;

    public RecebimentosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(numberConta.getName(), numberConta);
        definitions.put(numberRecebimento.getName(), numberRecebimento);
        return definitions;
    }

    static {
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebimentosId.class, "numberConta")
            .setMandatory(true)
            .setType(Long.class);
        numberRecebimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebimentosId.class, "numberRecebimento")
            .setMandatory(true)
            .setType(Long.class);
    }
}
