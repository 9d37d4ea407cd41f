/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.StateDefinition, a workflow state and the actions leaving it. */
package pt.bratevex.dif.workflow.definition;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;

public class StateDefinition {

    private final WorkflowDefinition workflow;

    private final WorkflowState stateRecord;

    private final List<StateActionDefinition> actions = new ArrayList<StateActionDefinition>();

    private boolean success;

    public StateDefinition(WorkflowDefinition workflow, WorkflowState stateRecord) {
        this.workflow = workflow;
        this.stateRecord = stateRecord;
    }

    public WorkflowDefinition getWorkflow() {
        return workflow;
    }

    public WorkflowState getStateRecord() {
        return stateRecord;
    }

    public boolean isSuccess() {
        return success;
    }

    void setSuccess(boolean success) {
        this.success = success;
    }

    public List<StateActionDefinition> getActions() {
        return actions;
    }

    public StateActionDefinition getAction(String keyword) {
        for (StateActionDefinition action : actions) {
            if (action.getStateActionRecord().getKeyword().equals(keyword)) {
                return action;
            }
        }
        return null;
    }

    private StateActionDefinition add(StateActionDefinition action) {
        actions.add(action);
        return action;
    }

    /** An action a user runs. */
    public StateActionDefinition addAction(String keyword, String name, boolean requiresConfirmation) {
        return add(new StateActionDefinition(this, keyword, name, StateActionDefinition.Kind.USER, null,
                requiresConfirmation, false));
    }

    /** An action a user runs, with a description, an enabling rule and its confirmation/comment flags. */
    public StateActionDefinition addAction(String keyword, String name, String description, String ruleID,
            boolean requiresConfirmation, boolean requiresComment) {
        StateActionDefinition action = new StateActionDefinition(this, keyword, name, StateActionDefinition.Kind.USER,
                ruleID, requiresConfirmation, requiresComment);
        action.setDescription(description);
        return add(action);
    }

    /** An action run on its own when the state is reached and the rule passes. */
    public StateActionDefinition addAutoAction(String keyword, String name, String ruleID) {
        return add(new StateActionDefinition(this, keyword, name, StateActionDefinition.Kind.AUTO, ruleID, false, false));
    }

    /** An action run when something outside triggers it. */
    public StateActionDefinition addTriggeredAction(String keyword, String name) {
        return add(new StateActionDefinition(this, keyword, name, StateActionDefinition.Kind.TRIGGERED, null, false,
                false));
    }
}
