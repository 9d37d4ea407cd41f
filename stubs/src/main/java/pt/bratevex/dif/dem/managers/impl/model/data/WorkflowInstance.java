/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an instance of a workflow, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class WorkflowInstance {

    private static final IDataSet<WorkflowInstance> DATA_SET = new ListDataSet<WorkflowInstance>(WorkflowInstance.class, "id", new ArrayList<WorkflowInstance>());

    private Long id;

    private WorkflowState workflowState;

    public static IDataSet<WorkflowInstance> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public WorkflowState getWorkflowState() {
        return workflowState;
    }

    public void setWorkflowState(WorkflowState workflowState) {
        this.workflowState = workflowState;
    }

    private Workflow workflow;

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    private Long fileBundleInstanceId;

    public Long getFileBundleInstanceId() {
        return fileBundleInstanceId;
    }

    public void setFileBundleInstanceId(Long fileBundleInstanceId) {
        this.fileBundleInstanceId = fileBundleInstanceId;
    }

}
