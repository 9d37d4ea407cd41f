/*
 * Holds the definitions for the two key fields of PedidosSuspensaoId, both mandatory, built once
 * in the static initializer. createDefinitionsMap collects them into a case-insensitive map keyed
 * by definition name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidosSuspensaoId}.
 */
public class PedidosSuspensaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePedidoSuspensao;
    public static DataSetAttributeDefinition datePedido;

    public PedidosSuspensaoIdFieldAttributes() {
    }

    /**
     * Always null, and PedidosSuspensaoId.getDescriptionField returns exactly this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set at class initialization, before any instance exists to
        // call this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePedidoSuspensao.getName(), codePedidoSuspensao);
        definitions.put(datePedido.getName(), datePedido);
        return definitions;
    }

    static {
        codePedidoSuspensao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensaoId.class, "codePedidoSuspensao")
            .setMandatory(true)
            .setType(Long.class);
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensaoId.class, "datePedido")
            .setMandatory(true)
            .setType(java.util.Date.class);
    }
}
