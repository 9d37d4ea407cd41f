/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.workflows.WorkflowInstanceStage. */
package pt.bratevex.dif.presentation.entities.system.admin.workflows;

public class WorkflowInstanceStage {
}
