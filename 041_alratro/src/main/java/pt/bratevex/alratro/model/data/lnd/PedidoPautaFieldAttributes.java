/*
 * Declares the attribute metadata for PedidoPauta beans as seven static DataSetAttributeDefinition
 * objects. Each is created in the static initializer with its owning class, attribute name,
 * mandatory flag and Java type. createDefinitionsMap, called through the
 * AbstractBeanAttributesDefinition base, puts all seven into a map keyed by their names. Only id
 * is mandatory; the two date attributes use java.util.Date, codeDocente and id are Long, estado
 * and motivo are String, and pautas refers to a Pautas bean.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoPauta}.
 */
public class PedidoPautaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared; each is null only until the static block below runs during class
     * initialization.
     */
    public static DataSetAttributeDefinition codeDocente;
    public static DataSetAttributeDefinition dataEstado;
    public static DataSetAttributeDefinition dataPedido;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition motivo;
    public static DataSetAttributeDefinition pautas;

    public PedidoPautaFieldAttributes() {
    }

    /**
     * Always returns null, meaning no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call; entries go in field-list order, and a duplicate name
        // would overwrite the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocente.getName(), codeDocente);
        definitions.put(dataEstado.getName(), dataEstado);
        definitions.put(dataPedido.getName(), dataPedido);
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(motivo.getName(), motivo);
        definitions.put(pautas.getName(), pautas);
        return definitions;
    }

    static {
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "codeDocente")
            .setMandatory(false)
            .setType(Long.class);
        dataEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "dataEstado")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "dataPedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        // id is the only definition here marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        motivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "motivo")
            .setMandatory(false)
            .setType(String.class);
        pautas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPauta.class, "pautas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.lnd.Pautas.class);
    }
}
