/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.AbstractWorkflow, base of workflow implementations; builds and keeps its definition. */
package pt.bratevex.dif.workflow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.definitions.SummaryItemDefinition;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ActionListItemDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public abstract class AbstractWorkflow implements IWorkflow {

    private WorkflowDefinition activeDefinition;

    /** The definition built by defineWorkflow, built once on first use. */
    @Override
    public synchronized WorkflowDefinition getActiveDefinition() throws WorkflowException {
        if (activeDefinition == null) {
            activeDefinition = defineWorkflow(new WorkflowDefinition(this));
        }
        return activeDefinition;
    }

    @Override
    public String getBusinessId() {
        return getBusinessIDParam();
    }

    @Override
    public String getDescription() {
        return getName();
    }

    @Override
    public String getDirectAccessURL() {
        return null;
    }

    @Override
    public CaseInsensitiveHashMap<Object> getContextParameters(WorkflowAPIInstance instance) {
        return new CaseInsensitiveHashMap<Object>();
    }

    /** Adds the workflow's state name and keyword to the given parameters and returns them. */
    @Override
    public CaseInsensitiveHashMap<Object> parseParametersForActionExecution(WorkflowAPIInstance workflowAPIInstance,
            StateActionDefinition stateAction, ActionListItemDefinition actionItem, CaseInsensitiveHashMap<Object> parameters) {
        if (parameters == null) {
            parameters = new CaseInsensitiveHashMap<Object>();
        }
        if (workflowAPIInstance != null && workflowAPIInstance.getState() != null) {
            parameters.put("state_name", workflowAPIInstance.getState().getStateRecord().getName());
            parameters.put("state_keyword", workflowAPIInstance.getState().getStateRecord().getKeyword());
        }
        parameters.put("workflow_name", getName());
        return parameters;
    }

    /** Creates the profile (no-arg constructor) and adds it to the definition. */
    protected ProfileDefinition addUserProfile(Class<? extends AbstractProfileDefinition> profileClass,
            WorkflowDefinition workflow) throws WorkflowException {
        try {
            AbstractProfileDefinition profile = profileClass.getDeclaredConstructor().newInstance();
            return workflow.addProfile(profile);
        } catch (ReflectiveOperationException e) {
            throw new WorkflowException("Could not create profile " + profileClass.getName(), e);
        }
    }

    /** One summary item per entry, in order. */
    protected List<SummaryItemDefinition> mapToSummaryDetails(Map<String, String> details) {
        List<SummaryItemDefinition> result = new ArrayList<SummaryItemDefinition>();
        if (details != null) {
            for (Map.Entry<String, String> entry : details.entrySet()) {
                result.add(new SummaryItemDefinition(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    @Override
    public Map<String, AbstractProfileDefinition> getProfileDefinitions() {
        Map<String, AbstractProfileDefinition> result = new java.util.LinkedHashMap<String, AbstractProfileDefinition>();
        try {
            for (ProfileDefinition profile : getActiveDefinition().getProfiles()) {
                result.put(profile.getProfileImplementation().getClass().getSimpleName(), profile.getProfileImplementation());
            }
        } catch (WorkflowException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
