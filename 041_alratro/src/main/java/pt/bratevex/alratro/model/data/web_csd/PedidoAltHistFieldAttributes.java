/*
 * Describes each of the seven PedidoAltHist attributes for the data-set layer: its name, whether
 * it is mandatory and its Java type. The static block builds one DataSetAttributeDefinition per
 * attribute and stores it in the public static fields. createDefinitionsMap later gathers those
 * same objects into a case-insensitive map keyed by each definition's name. The static block runs
 * when the class is initialised, before any constructor, so the fields are already set whenever an
 * instance builds its map.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoAltHist}.
 */
public class PedidoAltHistFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances and assigned once in the static block; createDefinitionsMap puts
     * this same object, not a copy, into each map it builds.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dataEstado;
    public static DataSetAttributeDefinition motivo;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition pedidoAltUsd;
    public static DataSetAttributeDefinition tableEstadoAltPedido;
    public static DataSetAttributeDefinition versaoConjuntoDsd;

    public PedidoAltHistFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so lookups such as "DATAESTADO" or "dataestado" both find the
        // dataEstado definition; if two definitions shared a name, only the later one would
        // remain.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(dataEstado.getName(), dataEstado);
        definitions.put(motivo.getName(), motivo);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(pedidoAltUsd.getName(), pedidoAltUsd);
        definitions.put(tableEstadoAltPedido.getName(), tableEstadoAltPedido);
        definitions.put(versaoConjuntoDsd.getName(), versaoConjuntoDsd);
        return definitions;
    }

    static {
        // Only id is marked mandatory; every other attribute is optional, including the four
        // relations, which are typed by their bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        dataEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "dataEstado")
            .setMandatory(false)
            .setType(java.util.Date.class);
        motivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "motivo")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        pedidoAltUsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "pedidoAltUsd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd.class);
        tableEstadoAltPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "tableEstadoAltPedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.class);
        versaoConjuntoDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltHist.class, "versaoConjuntoDsd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.class);
    }
}
