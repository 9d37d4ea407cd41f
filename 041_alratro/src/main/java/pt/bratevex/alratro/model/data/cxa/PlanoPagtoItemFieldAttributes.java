/*
 * Defines the six attributes of PlanoPagtoItem as shared static DataSetAttributeDefinition
 * objects, built once in the static initializer when the class initializes. createDefinitionsMap
 * collects them into a case-insensitive map keyed by each definition's name. Lookups therefore
 * ignore case, as the bean's attribute-name tests do.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoPagtoItem}.
 */
public class PlanoPagtoItemFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition itemscc;
    public static DataSetAttributeDefinition planoPagto;
    public static DataSetAttributeDefinition planoPagtoPrestProxyFromId;
    public static DataSetAttributeDefinition tableMoedasProxyFromId;
    public static DataSetAttributeDefinition valor;
    public static DataSetAttributeDefinition id;

    public PlanoPagtoItemFieldAttributes() {
    }

    /**
     * Always null: no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set, because the static block runs at class
        // initialization, before any instance can call this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(itemscc.getName(), itemscc);
        definitions.put(planoPagto.getName(), planoPagto);
        definitions.put(planoPagtoPrestProxyFromId.getName(), planoPagtoPrestProxyFromId);
        definitions.put(tableMoedasProxyFromId.getName(), tableMoedasProxyFromId);
        definitions.put(valor.getName(), valor);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The two references are typed with their bean classes rather than Long, and set no
        // database id.
        itemscc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "itemscc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        planoPagto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "planoPagto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.PlanoPagto.class);
        // Only these two definitions set an explicit database id alongside the property name.
        planoPagtoPrestProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "planoPagtoPrestProxyFromId")
            .setDatabaseId("ID_PPAGTO_PREST")
            .setMandatory(false)
            .setType(Long.class);
        tableMoedasProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "tableMoedasProxyFromId")
            .setDatabaseId("CD_MOEDA")
            .setMandatory(false)
            .setType(Long.class);
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "valor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Not mandatory, like every other definition here; PlanoPagtoItem uses this name as its
        // only primary-key field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoItem.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
