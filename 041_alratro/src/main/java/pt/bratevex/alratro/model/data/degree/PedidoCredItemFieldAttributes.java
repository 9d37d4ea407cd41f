/*
 * Holds the dataset metadata for each of PedidoCredItem's thirteen attributes: its name, whether
 * it is mandatory and its Java type. The static initializer builds every definition once when the
 * class is loaded. createDefinitionsMap gathers them all into a map keyed by each definition's
 * getName(), and PedidoCredItem exposes it through the shared instance
 * PedidoCredItem.FieldAttributes. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoCredItem}.
 */
public class PedidoCredItemFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each static field holds the one definition built in the static block and shared by every
     * instance. Class initialisation runs before any instance exists, so these fields are already
     * set when createDefinitionsMap runs.
     */
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition estadoPedidoCredItem;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idFileBundleInstance;
    public static DataSetAttributeDefinition origemASCur;
    public static DataSetAttributeDefinition pedidoCredItemUcOrigems;
    public static DataSetAttributeDefinition pedidoCredItemUcs;
    public static DataSetAttributeDefinition pedidoCreditacao;
    public static DataSetAttributeDefinition tableInstProv;
    public static DataSetAttributeDefinition tipoPedidoCredItem;
    public static DataSetAttributeDefinition tipoPedidoCredItemId;
    public static DataSetAttributeDefinition valorUnitario;

    public PedidoCredItemFieldAttributes() {
    }

    /**
     * No attribute serves as the description field, so this returns null, and
     * PedidoCredItem.getDescriptionField passes the same value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call holding all thirteen definitions. A new attribute needs a
     * field, an entry in the static block and a put here, or it will be missing from the map.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(estado.getName(), estado);
        definitions.put(estadoPedidoCredItem.getName(), estadoPedidoCredItem);
        definitions.put(id.getName(), id);
        definitions.put(idFileBundleInstance.getName(), idFileBundleInstance);
        definitions.put(origemASCur.getName(), origemASCur);
        definitions.put(pedidoCredItemUcOrigems.getName(), pedidoCredItemUcOrigems);
        definitions.put(pedidoCredItemUcs.getName(), pedidoCredItemUcs);
        definitions.put(pedidoCreditacao.getName(), pedidoCreditacao);
        definitions.put(tableInstProv.getName(), tableInstProv);
        definitions.put(tipoPedidoCredItem.getName(), tipoPedidoCredItem);
        definitions.put(tipoPedidoCredItemId.getName(), tipoPedidoCredItemId);
        definitions.put(valorUnitario.getName(), valorUnitario);
        return definitions;
    }

    static {
        // The types given here match the field types in PedidoCredItem; for example, valorUnitario
        // is BigDecimal. Relation attributes take the related bean class, and the two child
        // collections take the raw Set class with no element type.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        estadoPedidoCredItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "estadoPedidoCredItem")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem.class);
        // This is the only mandatory attribute, and it is the primary key listed by
        // PedidoCredItem.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idFileBundleInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "idFileBundleInstance")
            .setMandatory(false)
            .setType(Long.class);
        origemASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "origemASCur")
            .setMandatory(false)
            .setType(Long.class);
        pedidoCredItemUcOrigems = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "pedidoCredItemUcOrigems")
            .setMandatory(false)
            .setType(java.util.Set.class);
        pedidoCredItemUcs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "pedidoCredItemUcs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        pedidoCreditacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "pedidoCreditacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.PedidoCreditacao.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tipoPedidoCredItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "tipoPedidoCredItem")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem.class);
        tipoPedidoCredItemId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "tipoPedidoCredItemId")
            .setMandatory(false)
            .setType(Long.class);
        valorUnitario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItem.class, "valorUnitario")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
