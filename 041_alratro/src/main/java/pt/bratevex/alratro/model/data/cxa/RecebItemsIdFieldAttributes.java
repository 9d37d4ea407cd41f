/*
 * Creates the three key-part definitions of RecebItemsId once, when the class is initialised, and
 * hands them to the framework as a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RecebItemsId}, table T_RECEB_ITEMS.
 */
public class RecebItemsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition itemConta;
    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition numberRecebimento;

    public RecebItemsIdFieldAttributes() {
    }

    /**
     * No key part is designated as the description field, so this always returns null;
     * RecebItemsId.getDescriptionField forwards to it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static fields are set before any instance exists, because the static block runs at
        // class initialisation.
        definitions.put(itemConta.getName(), itemConta);
        definitions.put(numberConta.getName(), numberConta);
        definitions.put(numberRecebimento.getName(), numberRecebimento);
        return definitions;
    }

    static {
        // All three parts are mandatory Long values, since together they form the composite key.
        itemConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItemsId.class, "itemConta")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(true)
            .setType(Long.class);
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItemsId.class, "numberConta")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(true)
            .setType(Long.class);
        numberRecebimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItemsId.class, "numberRecebimento")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(true)
            .setType(Long.class);
    }
}
