/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.ProfileDefinition, a profile as declared in a workflow definition. */
package pt.bratevex.dif.workflow.definition;

public class ProfileDefinition {

    private final WorkflowDefinition workflow;

    private final AbstractProfileDefinition profileImplementation;

    public ProfileDefinition(WorkflowDefinition workflow, AbstractProfileDefinition profileImplementation) {
        this.workflow = workflow;
        this.profileImplementation = profileImplementation;
    }

    public WorkflowDefinition getWorkflow() {
        return workflow;
    }

    public AbstractProfileDefinition getProfileImplementation() {
        return profileImplementation;
    }

    public String getName() {
        return profileImplementation.getProfileRecord().getName();
    }
}
