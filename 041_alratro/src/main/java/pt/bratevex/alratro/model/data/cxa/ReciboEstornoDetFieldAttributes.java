/*
 * Holds the attribute definitions for ReciboEstornoDet: a static initializer builds one definition
 * per attribute when the class loads, and createDefinitionsMap gathers them into a map keyed by
 * attribute name without regard to case.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboEstornoDet}.
 */
public class ReciboEstornoDetFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableMoedas;

    public ReciboEstornoDetFieldAttributes() {
    }

    /**
     * Null: no attribute serves as this bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Case-insensitive keys let lookups for "ID" or "tablemoedas" find these definitions.
        definitions.put(id.getName(), id);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDet.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDet.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
