/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.WorkflowAPIInstance, a running workflow instance: its current state, business object and log of executed actions, kept in memory. */
package pt.bratevex.dif.workflow;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowStateActionLog;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.RulesManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.workflow.actions.WorkflowActionSendEmail;
import pt.bratevex.dif.workflow.definition.ActionListItemDefinition;
import pt.bratevex.dif.workflow.definition.AvailableStateAction;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.common.IBeanAttributes;

public class WorkflowAPIInstance {

    private final WorkflowDefinition workflow;

    private final WorkflowInstance workflowInstanceRecord;

    private StateDefinition state;

    private final List<WorkflowStateActionLog> actionLogs = new ArrayList<WorkflowStateActionLog>();

    public WorkflowAPIInstance(WorkflowDefinition workflow, WorkflowInstance workflowInstanceRecord, StateDefinition state) {
        this.workflow = workflow;
        this.workflowInstanceRecord = workflowInstanceRecord;
        this.state = state;
    }

    public WorkflowDefinition getWorkflow() {
        return workflow;
    }

    public WorkflowInstance getWorkflowInstanceRecord() {
        return workflowInstanceRecord;
    }

    public Long getWorkflowInstanceID() {
        return workflowInstanceRecord.getId();
    }

    public String getBusinessID() {
        return workflowInstanceRecord.getBusinessId();
    }

    /** The workflow implementation's business object for this instance's business ID. */
    public IBeanAttributes getBusinessObject() throws DataSetException, WorkflowException {
        return workflow.getWorkflowImplementation().getBusinessObject(getBusinessID());
    }

    public String getDirectAccessURL() {
        return workflow.getWorkflowImplementation().getDirectAccessURL();
    }

    public StateDefinition getState() {
        return state;
    }

    public boolean isFinal() {
        return state != null && state.getStateRecord().isIsFinal();
    }

    public List<WorkflowStateActionLog> getActionLogs() {
        return actionLogs;
    }

    /** Moves the instance to the given state (a state of this workflow). */
    public void changeState(WorkflowExecutionContext context, WorkflowState targetState) throws WorkflowException {
        StateDefinition target = targetState == null ? null : workflow.getState(targetState.getId());
        if (target == null && targetState != null) {
            target = workflow.getState(targetState.getKeyword());
        }
        if (target == null) {
            throw new WorkflowException("State " + (targetState == null ? null : targetState.getKeyword())
                    + " is not a state of workflow " + workflow.getWorkflowDatabaseRecord().getName());
        }
        changeState(target);
    }

    private void changeState(StateDefinition target) {
        this.state = target;
        workflowInstanceRecord.setWorkflowState(target.getStateRecord());
    }

    private boolean matches(WorkflowStateActionLog log, String stateKeyword, String actionKeyword) {
        return (stateKeyword == null || stateKeyword.equals(log.getWorkflowState().getKeyword()))
                && actionKeyword != null && actionKeyword.equals(log.getWorkflowStateAction().getKeyword());
    }

    /** Whether the action was executed in the given state (and its log not cleared since). */
    public boolean isActionExecuted(String stateKeyword, String actionKeyword) {
        for (WorkflowStateActionLog log : actionLogs) {
            if (matches(log, stateKeyword, actionKeyword)) {
                return true;
            }
        }
        return false;
    }

    /** The latest log of the action in the state, or null. */
    public WorkflowStateActionLog getLastWorkflowStateActionLogByKeyword(String stateKeyword, String actionKeyword,
            WorkflowAPIInstance instance) throws DataSetException {
        List<WorkflowStateActionLog> logs = instance == null ? actionLogs : instance.actionLogs;
        WorkflowStateActionLog result = null;
        for (WorkflowStateActionLog log : logs) {
            if (matches(log, stateKeyword, actionKeyword)) {
                result = log;
            }
        }
        return result;
    }

    public WorkflowStateActionLog getLastWorkflowStateActionLog(String stateKeyword, String actionKeyword,
            WorkflowAPIInstance instance) throws DataSetException {
        return getLastWorkflowStateActionLogByKeyword(stateKeyword, actionKeyword, instance);
    }

    /** Whether the action's rule ("group.rule", "!group.rule" its negation; none: always) holds for this instance. */
    private boolean ruleHolds(WorkflowExecutionContext context, StateActionDefinition action) {
        String rule = action.getRuleID() == null ? "" : action.getRuleID().trim();
        if (rule.isEmpty()) {
            return true;
        }
        boolean negated = rule.startsWith("!");
        Map<String, Object> arguments = new LinkedHashMap<String, Object>();
        arguments.put("WORKFLOW_INSTANCE", this);
        arguments.put("WORKFLOW_CONTEXT", context);
        try {
            return RulesManager.holds(RulesManager.getInstance().executeFlowAction(negated ? rule.substring(1).trim() : rule, arguments)) != negated;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The current state's user actions whose rule holds and whose profiles accept the context's user (all profiles when
     * validateProfiles is false).
     */
    public List<AvailableStateAction> getAvailableActions(WorkflowExecutionContext context, boolean validateProfiles) {
        List<AvailableStateAction> result = new ArrayList<AvailableStateAction>();
        if (state == null) {
            return result;
        }
        for (StateActionDefinition action : state.getActions()) {
            if (action.getKind() != StateActionDefinition.Kind.USER || !ruleHolds(context, action)) {
                continue;
            }
            if (!validateProfiles) {
                result.add(new AvailableStateAction(action, action.getProfiles().isEmpty() ? null : action.getProfiles().get(0)));
                continue;
            }
            for (ProfileDefinition profile : action.getProfiles()) {
                if (profile.getProfileImplementation().validateProfile(this, context)) {
                    result.add(new AvailableStateAction(action, profile));
                    break;
                }
            }
        }
        return result;
    }

    public AvailableStateAction getAvailableAction(WorkflowExecutionContext context, String actionKeyword) {
        for (AvailableStateAction action : getAvailableActions(context, true)) {
            if (action.getStateActionDefinition().getStateActionRecord().getKeyword().equals(actionKeyword)) {
                return action;
            }
        }
        return null;
    }

    /**
     * Runs an action of the current state: logs it, then its items in order: flow actions (through the flow manager, given
     * WORKFLOW_INSTANCE and WORKFLOW_CONTEXT), new state, e-mails to the people of the target profiles (to the mail pool, the
     * texts filled with the workflow's parameters), clearing another action's log. A flow that fails or does not succeed
     * undoes the log and the state and ends the action with a WorkflowException. When the state changed, the first automatic
     * action of the new state whose rule holds runs next.
     */
    public void executeAction(WorkflowExecutionContext context, String actionKeyword) throws WorkflowException {
        StateActionDefinition action = state == null ? null : state.getAction(actionKeyword);
        if (action == null) {
            throw new WorkflowException("Action " + actionKeyword + " is not an action of the current state");
        }
        WorkflowStateActionLog log = new WorkflowStateActionLog();
        log.setId((long) (actionLogs.size() + 1));
        log.setActionDate(new Date());
        log.setWorkflowState(state.getStateRecord());
        log.setWorkflowStateAction(action.getStateActionRecord());
        log.setWorkflowInstance(workflowInstanceRecord);
        log.setUserId(context == null ? null : context.getUserID());
        actionLogs.add(log);
        StateDefinition before = state;
        for (ActionListItemDefinition item : action.getItems()) {
            if (item.getType() == ActionListItemDefinition.Type.EXECUTE_FLOW) {
                Map<String, Object> arguments = new LinkedHashMap<String, Object>();
                arguments.put("WORKFLOW_INSTANCE", this);
                arguments.put("WORKFLOW_CONTEXT", context);
                Object answer;
                try {
                    answer = RulesManager.getInstance().executeFlowAction(item.getFlowID(), arguments);
                } catch (Exception e) {
                    answer = new FlowActionResult<Object>(FlowActionResults.FAILED, null, e);
                }
                if (answer instanceof FlowActionResult && ((FlowActionResult<?>) answer).getResult() != FlowActionResults.SUCCESS) {
                    actionLogs.remove(log);
                    changeState(before);
                    throw new WorkflowException("Flow " + item.getFlowID() + ": " + ((FlowActionResult<?>) answer).getResult(),
                            ((FlowActionResult<?>) answer).getException());
                }
            } else if (item.getType() == ActionListItemDefinition.Type.SEND_EMAIL) {
                IWorkflow implementation = workflow.getWorkflowImplementation();
                List<String> emails = new ArrayList<String>();
                for (ProfileDefinition profile : item.getTargetProfiles()) {
                    List<WorkflowProfileInstanceInfo<?>> people = profile.getProfileImplementation().getInstancesInfo(this, context, profile);
                    for (WorkflowProfileInstanceInfo<?> info : people == null ? new ArrayList<WorkflowProfileInstanceInfo<?>>() : people)
                        if (info.getEmail() != null)
                            emails.add(info.getEmail());
                }
                WorkflowActionSendEmail.sendEmail(this, context, emails, implementation.parseParametersForActionExecution(this, action, item,
                        implementation.getContextParameters(this)), item.getEmailSubject(), item.getEmailBody(), true);
            } else if (item.getType() == ActionListItemDefinition.Type.NEW_STATE) {
                changeState(item.getNewState());
            } else if (item.getType() == ActionListItemDefinition.Type.CLEAR_ACTION_LOG) {
                String stateKeyword = item.getActionToClear().getState().getStateRecord().getKeyword();
                String clearedKeyword = item.getActionToClear().getStateActionRecord().getKeyword();
                for (Iterator<WorkflowStateActionLog> it = actionLogs.iterator(); it.hasNext();) {
                    if (matches(it.next(), stateKeyword, clearedKeyword)) {
                        it.remove();
                    }
                }
            }
        }
        if (state != before) {
            for (StateActionDefinition auto : state.getActions()) {
                if (auto.getKind() == StateActionDefinition.Kind.AUTO && ruleHolds(context, auto)) {
                    executeAction(context, auto.getStateActionRecord().getKeyword());
                    break;
                }
            }
        }
    }
}
