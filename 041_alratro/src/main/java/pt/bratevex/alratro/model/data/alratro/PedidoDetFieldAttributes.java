/*
 * Declares a shared definition for each of the eight PedidoDet attributes, giving its name, Java
 * type and mandatory flag, and gathers them into a case-insensitive map keyed by name. The static
 * block fills the fields when the class is first initialised, which happens before any instance
 * exists, so createDefinitionsMap always finds them set. Only id is marked mandatory. id is typed
 * Long, pedido is typed Pedido, and the rest are String.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoDet}.
 */
public class PedidoDetFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition campo;
    public static DataSetAttributeDefinition condUpdate;
    public static DataSetAttributeDefinition descActual;
    public static DataSetAttributeDefinition descNovo;
    public static DataSetAttributeDefinition pedido;
    public static DataSetAttributeDefinition tabela;
    public static DataSetAttributeDefinition vlNovo;

    public PedidoDetFieldAttributes() {
    }

    /**
     * No attribute is named as the description field; PedidoDet.getDescriptionField forwards this
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's own getName, so a lookup by descnovo or DESCNOVO
        // finds the same entry. A definition whose name repeated another's would replace the
        // earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campo.getName(), campo);
        definitions.put(condUpdate.getName(), condUpdate);
        definitions.put(descActual.getName(), descActual);
        definitions.put(descNovo.getName(), descNovo);
        definitions.put(pedido.getName(), pedido);
        definitions.put(tabela.getName(), tabela);
        definitions.put(vlNovo.getName(), vlNovo);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // id is the only mandatory definition here, and its name matches the single key name in
        // PedidoDet.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        campo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "campo")
            .setMandatory(false)
            .setType(String.class);
        condUpdate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "condUpdate")
            .setMandatory(false)
            .setType(String.class);
        descActual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "descActual")
            .setMandatory(false)
            .setType(String.class);
        descNovo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "descNovo")
            .setMandatory(false)
            .setType(String.class);
        // pedido is the only definition typed as another bean; PedidoDet.setAttribute casts values
        // for it to Pedido.
        pedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "pedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Pedido.class);
        tabela = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "tabela")
            .setMandatory(false)
            .setType(String.class);
        vlNovo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoDet.class, "vlNovo")
            .setMandatory(false)
            .setType(String.class);
    }
}
