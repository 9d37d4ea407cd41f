/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an action done on a workflow state, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class WorkflowStateActionLog {

    private Long id;

    private java.util.Date actionDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(java.util.Date actionDate) {
        this.actionDate = actionDate;
    }

    private WorkflowState workflowState;

    public WorkflowState getWorkflowState() {
        return workflowState;
    }

    public void setWorkflowState(WorkflowState workflowState) {
        this.workflowState = workflowState;
    }

    private WorkflowStateAction workflowStateAction;

    public WorkflowStateAction getWorkflowStateAction() {
        return workflowStateAction;
    }

    public void setWorkflowStateAction(WorkflowStateAction workflowStateAction) {
        this.workflowStateAction = workflowStateAction;
    }

    private WorkflowInstance workflowInstance;

    public WorkflowInstance getWorkflowInstance() {
        return workflowInstance;
    }

    public void setWorkflowInstance(WorkflowInstance workflowInstance) {
        this.workflowInstance = workflowInstance;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
