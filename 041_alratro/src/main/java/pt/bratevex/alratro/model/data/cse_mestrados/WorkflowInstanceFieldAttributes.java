/*
 * Builds the attribute metadata for WorkflowInstance. A static initializer creates one
 * DataSetAttributeDefinition per property, and createDefinitionsMap collects them into a
 * case-insensitive map keyed by property name. Both properties are optional, and the workflowState
 * reference is typed as WorkflowState and given the database id "STATE_ID".
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link WorkflowInstance}.
 */
public class WorkflowInstanceFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition workflowState;

    public WorkflowInstanceFieldAttributes() {
    }

    /**
     * Returns null because no attribute of WorkflowInstance is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is taken from the definition's own name, so a lookup of "ID" or "Id" finds the
        // id definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(workflowState.getName(), workflowState);
        return definitions;
    }

    static {
        // The cast turns the result of the chained setters back into DataSetAttributeDefinition.
        // These statics are set when the class initializes, which happens before any
        // createDefinitionsMap call can read them.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(WorkflowInstance.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        workflowState = (DataSetAttributeDefinition) new DataSetAttributeDefinition(WorkflowInstance.class, "workflowState")
            .setDatabaseId("STATE_ID")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState.class);
    }
}
