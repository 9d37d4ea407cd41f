/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a registered workflow, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class Workflow {

    private static final IDataSet<Workflow> DATA_SET = new ListDataSet<Workflow>(Workflow.class, "id", new ArrayList<Workflow>());

    private Long id;

    private String name;

    private String description;

    private String applicationId;

    private String businessClassId;

    private String businessVersion;

    private String stageId;

    private Long fileBundleId;

    public static IDataSet<Workflow> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getBusinessClassId() {
        return businessClassId;
    }

    public void setBusinessClassId(String businessClassId) {
        this.businessClassId = businessClassId;
    }

    public String getBusinessVersion() {
        return businessVersion;
    }

    public void setBusinessVersion(String businessVersion) {
        this.businessVersion = businessVersion;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public Long getFileBundleId() {
        return fileBundleId;
    }

    public void setFileBundleId(Long fileBundleId) {
        this.fileBundleId = fileBundleId;
    }

    /** Builds the attribute paths of a workflow (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String NAME() {
            return buildPath("name");
        }

        public String BUSINESSCLASSID() {
            return buildPath("businessClassId");
        }

        public String BUSINESSVERSION() {
            return buildPath("businessVersion");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
