/*
 * Defines the two mandatory Long attributes of ItemsccId, both on table T_ITEMSCC, as static
 * definitions built once in the static block when the class is first initialized. It returns them
 * in a case-insensitive map keyed by each definition's own name, and declares no description
 * field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ItemsccId}, table T_ITEMSCC.
 */
public class ItemsccIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition itemConta;
    public static DataSetAttributeDefinition numberConta;

    public ItemsccIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static block having run, which is certain because class initialization
        // finishes before any instance exists.
        definitions.put(itemConta.getName(), itemConta);
        definitions.put(numberConta.getName(), numberConta);
        return definitions;
    }

    static {
        itemConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemsccId.class, "itemConta")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(true)
            .setType(Long.class);
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemsccId.class, "numberConta")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(true)
            .setType(Long.class);
    }
}
