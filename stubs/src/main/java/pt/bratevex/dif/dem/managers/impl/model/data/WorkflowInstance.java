/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an instance of a workflow, a plain bean kept in an in-memory data set, its attributes also read and written by name. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class WorkflowInstance extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes {

    private static final IDataSet<WorkflowInstance> DATA_SET = new ListDataSet<WorkflowInstance>(WorkflowInstance.class, "id", new ArrayList<WorkflowInstance>());

    private Long id;

    private WorkflowState workflowState;

    public static IDataSet<WorkflowInstance> getDataSetInstance() {
        return DATA_SET;
    }

    /** The data set the instance is kept in. */
    public IDataSet<WorkflowInstance> getDataSet() {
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

    private static final String[] ATTRIBUTES = {"id", "workflowState", "workflow", "businessId", "fileBundleInstanceId"};

    @Override
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return id;
        if ("workflowState".equalsIgnoreCase(attributeName))
            return workflowState;
        if ("workflow".equalsIgnoreCase(attributeName))
            return workflow;
        if ("businessId".equalsIgnoreCase(attributeName))
            return businessId;
        if ("fileBundleInstanceId".equalsIgnoreCase(attributeName))
            return fileBundleInstanceId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            id = (Long) attributeValue;
        else if ("workflowState".equalsIgnoreCase(attributeName))
            workflowState = (WorkflowState) attributeValue;
        else if ("workflow".equalsIgnoreCase(attributeName))
            workflow = (Workflow) attributeValue;
        else if ("businessId".equalsIgnoreCase(attributeName))
            businessId = (String) attributeValue;
        else if ("fileBundleInstanceId".equalsIgnoreCase(attributeName))
            fileBundleInstanceId = (Long) attributeValue;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        boolean empty = attributeValue == null || attributeValue.isEmpty();
        if ("id".equalsIgnoreCase(attributeName) || "fileBundleInstanceId".equalsIgnoreCase(attributeName))
            setAttribute(attributeName, empty ? null : Long.valueOf(attributeValue));
        else if ("businessId".equalsIgnoreCase(attributeName))
            setAttribute(attributeName, attributeValue);
    }

    public pt.bratevex.utils.common.IBeanAttributesDefinition getDefinitions() {
        return new pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition() {
            @Override
            protected pt.bratevex.utils.common.collections.CaseInsensitiveHashMap<pt.bratevex.utils.common.AttributeDefinition> createDefinitionsMap() {
                pt.bratevex.utils.common.collections.CaseInsensitiveHashMap<pt.bratevex.utils.common.AttributeDefinition> map =
                        new pt.bratevex.utils.common.collections.CaseInsensitiveHashMap<pt.bratevex.utils.common.AttributeDefinition>();
                for (String name : ATTRIBUTES)
                    map.put(name, new pt.bratevex.utils.common.AttributeDefinition(name));
                return map;
            }
        };
    }

    /** Builds the attribute paths of a workflow instance (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public WorkflowState.Relations workflowState() {
            return new WorkflowState.Relations(buildPath("workflowState"));
        }

        public Workflow.Relations workflow() {
            return new Workflow.Relations(buildPath("workflow"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String BUSINESSID() {
            return buildPath("businessId");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
