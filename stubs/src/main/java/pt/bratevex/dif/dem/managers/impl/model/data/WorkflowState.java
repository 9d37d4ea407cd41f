/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a state of a workflow, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class WorkflowState {

    private static final IDataSet<WorkflowState> DATA_SET = new ListDataSet<WorkflowState>(WorkflowState.class, "id", new ArrayList<WorkflowState>());

    private Long id;

    private String keyword;

    private String name;

    private String description;

    public static IDataSet<WorkflowState> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean isFinal;

    public boolean isIsFinal() {
        return isFinal;
    }

    public void setIsFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    private boolean isInitial;

    public boolean isIsInitial() {
        return isInitial;
    }

    public void setIsInitial(boolean isInitial) {
        this.isInitial = isInitial;
    }

    private Workflow workflow;

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    /** Builds the attribute paths of a workflow state (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public Workflow.Relations workflow() {
            return new Workflow.Relations(buildPath("workflow"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String KEYWORD() {
            return buildPath("keyword");
        }

        public String ISFINAL() {
            return buildPath("isFinal");
        }

        public String ISINITIAL() {
            return buildPath("isInitial");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
