/*
 * Builds the attribute metadata for WorkflowState. A static initializer defines a mandatory Long
 * id and an optional Long isFinal, and createDefinitionsMap puts both into a case-insensitive map
 * keyed by name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link WorkflowState}.
 */
public class WorkflowStateFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition isFinal;

    public WorkflowStateFieldAttributes() {
    }

    /**
     * Null here means WorkflowState has no description attribute.
     * WorkflowState.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(isFinal.getName(), isFinal);
        return definitions;
    }

    static {
        // These are set at class initialization, before any instance builds its map. The id is the
        // only mandatory attribute, and it is also the one key that WorkflowState lists.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(WorkflowState.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        isFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(WorkflowState.class, "isFinal")
            .setMandatory(false)
            .setType(Long.class);
    }
}
