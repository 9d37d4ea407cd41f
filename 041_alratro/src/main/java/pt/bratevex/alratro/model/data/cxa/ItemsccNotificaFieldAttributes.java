/*
 * Declares the three optional attribute definitions of ItemsccNotifica, two Long and one String,
 * built once in the static block without naming a database table. It returns them in a
 * case-insensitive map keyed by each definition's name. No description field is declared, so
 * getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ItemsccNotifica}.
 */
public class ItemsccNotificaFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition itemConta;

    public static DataSetAttributeDefinition notificacao;

    public ItemsccNotificaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName, so lookups in this map ignore case.
        definitions.put(numberConta.getName(), numberConta);
        definitions.put(itemConta.getName(), itemConta);
        definitions.put(notificacao.getName(), notificacao);
        return definitions;
    }

    static {
        // Each definition records its owning class and attribute name, then chained setters mark
        // it optional and set its Java type. The cast restores the DataSetAttributeDefinition type
        // after the chain.
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemsccNotifica.class, "numberConta")
            .setMandatory(false)
            .setType(Long.class);
        itemConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemsccNotifica.class, "itemConta")
            .setMandatory(false)
            .setType(Long.class);
        notificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemsccNotifica.class, "notificacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
