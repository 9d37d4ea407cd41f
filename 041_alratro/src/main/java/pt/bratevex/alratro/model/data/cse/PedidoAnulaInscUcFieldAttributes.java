/*
 * Declares the attribute metadata for PedidoAnulaInscUc: a static block defines a mandatory Long
 * id, an optional Inscri reference and an optional Long workflowInstanceId, and
 * createDefinitionsMap places all three in a case-insensitive map keyed by name. PedidoAnulaInscUc
 * keeps one static instance and delegates getDescriptionField here.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoAnulaInscUc}.
 */
public class PedidoAnulaInscUcFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition inscri;
    public static DataSetAttributeDefinition workflowInstanceId;

    public PedidoAnulaInscUcFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null; no attribute of PedidoAnulaInscUc is named as its description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, so lookups match whatever case the caller
        // uses.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(inscri.getName(), inscri);
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAnulaInscUc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Typed as the Inscri bean rather than its key, matching the object that PedidoAnulaInscUc
        // stores in its inscri field.
        inscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAnulaInscUc.class, "inscri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Inscri.class);
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAnulaInscUc.class, "workflowInstanceId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
