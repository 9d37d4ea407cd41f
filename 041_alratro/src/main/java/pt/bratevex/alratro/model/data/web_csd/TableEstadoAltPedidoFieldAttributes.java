/*
 * Holds one shared definition for each attribute of TableEstadoAltPedido, all of them typed and
 * optional. The definitions are built once in the static initializer, and createDefinitionsMap
 * gathers them into a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEstadoAltPedido}.
 */
public class TableEstadoAltPedidoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition descEstado;

    public TableEstadoAltPedidoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is defined, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(descEstado.getName(), descEstado);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition; codeEstado is
        // marked optional even though it is the table's primary key.
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstadoAltPedido.class, "codeEstado")
            .setMandatory(false)
            .setType(Long.class);
        descEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstadoAltPedido.class, "descEstado")
            .setMandatory(false)
            .setType(String.class);
    }
}
