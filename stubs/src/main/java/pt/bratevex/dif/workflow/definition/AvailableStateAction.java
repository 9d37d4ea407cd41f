/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.AvailableStateAction, an action the current user may run now, with the profile that allows it. */
package pt.bratevex.dif.workflow.definition;

public class AvailableStateAction {

    private final StateActionDefinition stateActionDefinition;

    private final ProfileDefinition profile;

    public AvailableStateAction(StateActionDefinition stateActionDefinition, ProfileDefinition profile) {
        this.stateActionDefinition = stateActionDefinition;
        this.profile = profile;
    }

    public StateActionDefinition getStateActionDefinition() {
        return stateActionDefinition;
    }

    public ProfileDefinition getProfile() {
        return profile;
    }
}
