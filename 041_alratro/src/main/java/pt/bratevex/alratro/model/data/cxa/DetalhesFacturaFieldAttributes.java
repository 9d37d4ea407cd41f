/*
 * Holds the static attribute definitions of DetalhesFactura, set once in the static block when the
 * class is initialized. Each field records its name, owning class, Java type and a mandatory flag.
 * createDefinitionsMap puts them into a case-insensitive map keyed by name, so "VLTOTAL" and
 * "vlTotal" find the same entry. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalhesFactura}.
 */
public class DetalhesFacturaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descItem;
    public static DataSetAttributeDefinition codeMoeda;
    public static DataSetAttributeDefinition dateAssociacao;
    public static DataSetAttributeDefinition vlTotal;
    public static DataSetAttributeDefinition facturas;
    public static DataSetAttributeDefinition itemscc;

    public DetalhesFacturaFieldAttributes() {
    }

    /**
     * Returns null, meaning no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has finished before any instance exists, so every field read here is
        // already set.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descItem.getName(), descItem);
        definitions.put(codeMoeda.getName(), codeMoeda);
        definitions.put(dateAssociacao.getName(), dateAssociacao);
        definitions.put(vlTotal.getName(), vlTotal);
        definitions.put(facturas.getName(), facturas);
        definitions.put(itemscc.getName(), itemscc);
        return definitions;
    }

    static {
        // The key is typed as the whole DetalhesFacturaId object, not as its four parts.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId.class);
        descItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "descItem")
            .setMandatory(false)
            .setType(String.class);
        codeMoeda = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "codeMoeda")
            .setMandatory(false)
            .setType(Long.class);
        dateAssociacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "dateAssociacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        vlTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "vlTotal")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        facturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "facturas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Facturas.class);
        itemscc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesFactura.class, "itemscc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
    }
}
