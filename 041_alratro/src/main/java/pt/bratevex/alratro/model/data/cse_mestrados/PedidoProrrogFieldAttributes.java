/*
 * Declares PedidoProrrog's attribute definitions in a static initializer: id as a mandatory Long
 * and mestrados as an optional link typed Mestrados. createDefinitionsMap collects both into a new
 * case-insensitive map keyed by each definition's name, and getDescriptionField returns null,
 * naming no description attribute.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoProrrog}.
 */
public class PedidoProrrogFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition mestrados;

    public PedidoProrrogFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName, so a lookup of "ID" or "MESTRADOS" finds these entries.
        definitions.put(id.getName(), id);
        definitions.put(mestrados.getName(), mestrados);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoProrrog.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoProrrog.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
    }
}
