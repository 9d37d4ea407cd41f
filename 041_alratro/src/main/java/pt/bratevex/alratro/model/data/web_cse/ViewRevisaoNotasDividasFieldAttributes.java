/*
 * Defines three optional attribute definitions for ViewRevisaoNotasDividas, created once in the
 * static block. createDefinitionsMap gathers them into a map keyed by each definition's name. The
 * bean keeps one shared instance in its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ViewRevisaoNotasDividas}.
 */
public class ViewRevisaoNotasDividasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition itemPago;
    public static DataSetAttributeDefinition itemProvaPago;
    public static DataSetAttributeDefinition numberPedido;

    public ViewRevisaoNotasDividasFieldAttributes() {
    }

    /**
     * Always null; the bean's getDescriptionField delegates here, so it reports no description
     * field either.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(itemPago.getName(), itemPago);
        definitions.put(itemProvaPago.getName(), itemProvaPago);
        definitions.put(numberPedido.getName(), numberPedido);
        return definitions;
    }

    static {
        itemPago = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewRevisaoNotasDividas.class, "itemPago")
            .setMandatory(false)
            .setType(String.class);
        itemProvaPago = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewRevisaoNotasDividas.class, "itemProvaPago")
            .setMandatory(false)
            .setType(String.class);
        // Typed Long to match the cast in the bean's setAttribute; it is the bean's key but is
        // still marked not mandatory.
        numberPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewRevisaoNotasDividas.class, "numberPedido")
            .setMandatory(false)
            .setType(Long.class);
    }
}
