/*
 * Declares a shared definition for each of the eight Pedido attributes, giving its name, Java type
 * and mandatory flag, and gathers them into a case-insensitive map keyed by name for the base
 * class. The static block sets every field when the class is initialised, before any instance can
 * call createDefinitionsMap. Only id is mandatory and typed Long; datePedido is a java.util.Date
 * and the other six are String.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Pedido}.
 */
public class PedidoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition dadosPedido;
    public static DataSetAttributeDefinition datePedido;
    public static DataSetAttributeDefinition descPedido;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idPedido;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tipoPedido;

    public PedidoFieldAttributes() {
    }

    /**
     * No attribute is named as the description field, so null is returned.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own name, so a lookup in any letter case, such
        // as ESTADO, finds estado.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dadosPedido.getName(), dadosPedido);
        definitions.put(datePedido.getName(), datePedido);
        definitions.put(descPedido.getName(), descPedido);
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(idPedido.getName(), idPedido);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tipoPedido.getName(), tipoPedido);
        return definitions;
    }

    static {
        dadosPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "dadosPedido")
            .setMandatory(false)
            .setType(String.class);
        // datePedido is the only date-typed attribute of Pedido.
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "datePedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "descPedido")
            .setMandatory(false)
            .setType(String.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute. It is also the name PedidoDet.setAttributeFromString
        // uses when it links a Pedido from plain text.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "idPedido")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tipoPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pedido.class, "tipoPedido")
            .setMandatory(false)
            .setType(String.class);
    }
}
