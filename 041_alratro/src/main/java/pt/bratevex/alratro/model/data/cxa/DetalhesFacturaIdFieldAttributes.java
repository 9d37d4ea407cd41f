/*
 * Holds the static definitions of the four DetalhesFacturaId parts, all typed Long and all
 * mandatory, built once in the static block. createDefinitionsMap puts them into a
 * case-insensitive map keyed by name, so lookups ignore case.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalhesFacturaId}.
 */
public class DetalhesFacturaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idifinanceira;
    public static DataSetAttributeDefinition idserie;
    public static DataSetAttributeDefinition numberFactura;
    public static DataSetAttributeDefinition numberItem;

    public DetalhesFacturaIdFieldAttributes() {
    }

    /**
     * Returns null, meaning no key part is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static fields, which the static block has set before any instance can call
        // this.
        definitions.put(idifinanceira.getName(), idifinanceira);
        definitions.put(idserie.getName(), idserie);
        definitions.put(numberFactura.getName(), numberFactura);
        definitions.put(numberItem.getName(), numberItem);
        return definitions;
    }

    static {
        idifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFacturaId.class, "idifinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idserie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFacturaId.class, "idserie")
            .setMandatory(true)
            .setType(Long.class);
        // Only numberFactura and numberItem get a database id here, NR_FACTURA and NR_ITEM;
        // idifinanceira and idserie have none set.
        numberFactura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFacturaId.class, "numberFactura")
            .setDatabaseId("NR_FACTURA")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFacturaId.class, "numberItem")
            .setDatabaseId("NR_ITEM")
            .setMandatory(true)
            .setType(Long.class);
    }
}
