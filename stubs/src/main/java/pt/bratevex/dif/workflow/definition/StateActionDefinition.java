/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.StateActionDefinition, an action of a state: who may run it, its rule and the items it runs in order. */
package pt.bratevex.dif.workflow.definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowStateAction;

public class StateActionDefinition {

    public enum Kind {
        USER, AUTO, TRIGGERED
    }

    private final StateDefinition state;

    private final WorkflowStateAction stateActionRecord = new WorkflowStateAction();

    private final Kind kind;

    private final String ruleID;

    private final boolean requiresConfirmation;

    private final boolean requiresComment;

    private String description;

    private String onExecuteStage;

    private String triggerContextVar;

    private Long triggerDays;

    private boolean triggerAfterDays;

    private final List<ProfileDefinition> profiles = new ArrayList<ProfileDefinition>();

    private final List<ActionListItemDefinition> items = new ArrayList<ActionListItemDefinition>();

    StateActionDefinition(StateDefinition state, String keyword, String name, Kind kind, String ruleID,
            boolean requiresConfirmation, boolean requiresComment) {
        this.state = state;
        this.kind = kind;
        this.ruleID = ruleID;
        this.requiresConfirmation = requiresConfirmation;
        this.requiresComment = requiresComment;
        stateActionRecord.setId(WorkflowDefinition.nextID());
        stateActionRecord.setKeyword(keyword);
        stateActionRecord.setName(name);
    }

    public StateDefinition getState() {
        return state;
    }

    public WorkflowStateAction getStateActionRecord() {
        return stateActionRecord;
    }

    public Kind getKind() {
        return kind;
    }

    public String getRuleID() {
        return ruleID;
    }

    public boolean isRequiresConfirmation() {
        return requiresConfirmation;
    }

    public boolean isRequiresComment() {
        return requiresComment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public StateActionDefinition bindToProfiles(ProfileDefinition... profiles) {
        this.profiles.addAll(Arrays.asList(profiles));
        return this;
    }

    public List<ProfileDefinition> getProfiles() {
        return profiles;
    }

    public StateActionDefinition bindToOnExecuteStage(String stageID) {
        this.onExecuteStage = stageID;
        return this;
    }

    public String getOnExecuteStage() {
        return onExecuteStage;
    }

    /** Triggers the action the given days after (or before) the date held in the context variable. */
    public StateActionDefinition onDaysAfterContextVar(String contextVar, Long days, boolean after) {
        this.triggerContextVar = contextVar;
        this.triggerDays = days;
        this.triggerAfterDays = after;
        return this;
    }

    public String getTriggerContextVar() {
        return triggerContextVar;
    }

    public Long getTriggerDays() {
        return triggerDays;
    }

    public boolean isTriggerAfterDays() {
        return triggerAfterDays;
    }

    private ActionListItemDefinition add(ActionListItemDefinition item) {
        items.add(item);
        return item;
    }

    public ActionListItemDefinition addItemExecuteFlow(String flowID) {
        return add(new ActionListItemDefinition(this, ActionListItemDefinition.Type.EXECUTE_FLOW, flowID, null, null,
                null));
    }

    public ActionListItemDefinition addItemNewState(StateDefinition newState) {
        return add(new ActionListItemDefinition(this, ActionListItemDefinition.Type.NEW_STATE, null, newState, null,
                null));
    }

    public ActionListItemDefinition addItemSendEmail(String subject, String body) {
        return add(new ActionListItemDefinition(this, ActionListItemDefinition.Type.SEND_EMAIL, null, null, null,
                new String[] {subject, body}));
    }

    public ActionListItemDefinition addItemClearStateActionExecutionLog(StateActionDefinition action) {
        return add(new ActionListItemDefinition(this, ActionListItemDefinition.Type.CLEAR_ACTION_LOG, null, null,
                action, null));
    }

    public List<ActionListItemDefinition> getItems() {
        return items;
    }
}
