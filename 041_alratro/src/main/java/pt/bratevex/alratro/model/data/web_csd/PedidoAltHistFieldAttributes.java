package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoAltHist}.
 */
public class PedidoAltHistFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition pedidoAltUsd;
    public static DataSetAttributeDefinition tableEstadoAltPedido;
    public static DataSetAttributeDefinition versaoConjuntoDsd;

    public PedidoAltHistFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(pedidoAltUsd.getName(), pedidoAltUsd);
        definitions.put(tableEstadoAltPedido.getName(), tableEstadoAltPedido);
        definitions.put(versaoConjuntoDsd.getName(), versaoConjuntoDsd);
        return definitions;
    }

    static {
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
