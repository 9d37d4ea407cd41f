/*
 * Builds the attribute definitions for PedidoCredItemUcOrigem. A static block creates one
 * definition per attribute with its name, Java type and mandatory flag, and createDefinitionsMap
 * gathers them into a map keyed by name. All seven are marked optional, and the bean's shared
 * FieldAttributes instance is what its data sets receive.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoCredItemUcOrigem}.
 */
public class PedidoCredItemUcOrigemFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance of this class shares the same seven definitions.
     */
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition ects;
    public static DataSetAttributeDefinition eecc;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition nota;
    public static DataSetAttributeDefinition pedidoCredItem;

    public PedidoCredItemUcOrigemFieldAttributes() {
    }

    /**
     * Returns null, so the bean declares no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(data.getName(), data);
        definitions.put(ects.getName(), ects);
        definitions.put(eecc.getName(), eecc);
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(nota.getName(), nota);
        definitions.put(pedidoCredItem.getName(), pedidoCredItem);
        return definitions;
    }

    static {
        // Each type matches the bean field it describes, such as Date for data, Long for id and
        // BigDecimal for nota.
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        ects = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "ects")
            .setMandatory(false)
            .setType(String.class);
        eecc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "eecc")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        nota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "nota")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        pedidoCredItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUcOrigem.class, "pedidoCredItem")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.PedidoCredItem.class);
    }
}
