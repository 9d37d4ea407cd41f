/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.ActionListItemDefinition, one step an action runs (flow, new state, e-mail, clearing a log). */
package pt.bratevex.dif.workflow.definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionListItemDefinition {

    public enum Type {
        EXECUTE_FLOW, NEW_STATE, SEND_EMAIL, CLEAR_ACTION_LOG
    }

    private final StateActionDefinition action;

    private final Type type;

    private final String flowID;

    private final StateDefinition newState;

    private final StateActionDefinition actionToClear;

    private final String emailSubject;

    private final String emailBody;

    private final List<ProfileDefinition> targetProfiles = new ArrayList<ProfileDefinition>();

    ActionListItemDefinition(StateActionDefinition action, Type type, String flowID, StateDefinition newState,
            StateActionDefinition actionToClear, String[] email) {
        this.action = action;
        this.type = type;
        this.flowID = flowID;
        this.newState = newState;
        this.actionToClear = actionToClear;
        this.emailSubject = email == null ? null : email[0];
        this.emailBody = email == null ? null : email[1];
    }

    public ActionListItemDefinition addTargetProfiles(ProfileDefinition... profiles) {
        targetProfiles.addAll(Arrays.asList(profiles));
        return this;
    }

    public List<ProfileDefinition> getTargetProfiles() {
        return targetProfiles;
    }

    public StateActionDefinition getAction() {
        return action;
    }

    public Type getType() {
        return type;
    }

    public String getFlowID() {
        return flowID;
    }

    public StateDefinition getNewState() {
        return newState;
    }

    public StateActionDefinition getActionToClear() {
        return actionToClear;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailBody() {
        return emailBody;
    }
}
