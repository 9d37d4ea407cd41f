/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.AbstractProfileDefinition, base of a workflow's user profiles; the defaults grant nothing and list no one. */
package pt.bratevex.dif.workflow.definition;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowProfile;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.common.IBeanAttributes;

public abstract class AbstractProfileDefinition {

    private final WorkflowProfile profileRecord = new WorkflowProfile();

    private final String description;

    private final String groupID;

    public AbstractProfileDefinition(String name, String profileBusinessID) {
        this(name, null, profileBusinessID, null);
    }

    public AbstractProfileDefinition(String name, String description, String profileBusinessID, String groupID) {
        this.description = description;
        this.groupID = groupID;
        profileRecord.setName(name);
        profileRecord.setProfileBusinessId(profileBusinessID);
    }

    public WorkflowProfile getProfileRecord() {
        return profileRecord;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The business ID of the current user in this profile; null when the user has none. */
    public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
            ProfileDefinition profile) {
        return null;
    }

    /** The first of getInstancesInfo, or null. */
    public WorkflowProfileInstanceInfo<? extends IBeanAttributes> getInstanceInfo(WorkflowAPIInstance workflowAPIInstance,
            WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
        List<WorkflowProfileInstanceInfo<?>> infos = getInstancesInfo(workflowAPIInstance, workflowContext, profile);
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        @SuppressWarnings("unchecked")
        WorkflowProfileInstanceInfo<? extends IBeanAttributes> first = (WorkflowProfileInstanceInfo<? extends IBeanAttributes>) infos.get(0);
        return first;
    }

    /** The people in this profile for the instance; none by default. */
    public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
            WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
        return new ArrayList<WorkflowProfileInstanceInfo<?>>();
    }

    public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
        try {
            return validateProfile(workflowExecutionContext);
        } catch (IdentityManagerException | DataSetException | WorkflowException e) {
            return false;
        }
    }

    /** Whether the context's user is in this profile regardless of instance; no one is by default. */
    public boolean validateProfile(WorkflowExecutionContext workflowExecutionContext)
            throws IdentityManagerException, DataSetException, WorkflowException {
        return false;
    }
}
