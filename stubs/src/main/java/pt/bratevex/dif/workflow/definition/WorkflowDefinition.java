/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.WorkflowDefinition, the states, actions and profiles a workflow declares, kept in memory (its state records in WorkflowState's data set). */
package pt.bratevex.dif.workflow.definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.dem.managers.impl.model.data.Workflow;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.workflow.IWorkflow;

public class WorkflowDefinition {

    private static final AtomicLong IDS = new AtomicLong();

    private final IWorkflow workflowImplementation;

    private final Workflow workflowDatabaseRecord = new Workflow();

    private final LinkedHashMap<String, StateDefinition> states = new LinkedHashMap<String, StateDefinition>();

    private final List<ProfileDefinition> profiles = new ArrayList<ProfileDefinition>();

    private StateDefinition initialState;

    public WorkflowDefinition(IWorkflow workflowImplementation) {
        this.workflowImplementation = workflowImplementation;
        workflowDatabaseRecord.setId(IDS.incrementAndGet());
        if (workflowImplementation != null) {
            workflowDatabaseRecord.setName(workflowImplementation.getName());
            workflowDatabaseRecord.setDescription(workflowImplementation.getDescription());
            workflowDatabaseRecord.setApplicationId(workflowImplementation.getApplicationID());
            workflowDatabaseRecord.setBusinessClassId(workflowImplementation.getBusinessIDParam());
            Long version = workflowImplementation.getCurrentBusinessVersion();
            workflowDatabaseRecord.setBusinessVersion(version == null ? null : version.toString());
        }
    }

    public IWorkflow getWorkflowImplementation() {
        return workflowImplementation;
    }

    public Workflow getWorkflowDatabaseRecord() {
        return workflowDatabaseRecord;
    }

    public ProfileDefinition addProfile(AbstractProfileDefinition profile) {
        ProfileDefinition definition = new ProfileDefinition(this, profile);
        profiles.add(definition);
        return definition;
    }

    public List<ProfileDefinition> getProfiles() {
        return profiles;
    }

    public ProfileDefinition getProfileDefinitionByBusinessID(String profileBusinessID) {
        for (ProfileDefinition profile : profiles) {
            if (profileBusinessID != null
                    && profileBusinessID.equals(profile.getProfileImplementation().getProfileRecord().getProfileBusinessId())) {
                return profile;
            }
        }
        return null;
    }

    /** The state records kept in WorkflowState's data set, one per workflow, version and keyword (a definition made again reuses them). */
    private static final Map<String, WorkflowState> KEPT_STATES = new HashMap<String, WorkflowState>();

    private StateDefinition newState(String name, String keyword, boolean initial, boolean isFinal) {
        String key = workflowDatabaseRecord.getBusinessClassId() + "/" + workflowDatabaseRecord.getBusinessVersion() + "/" + keyword;
        WorkflowState record;
        synchronized (KEPT_STATES) {
            record = KEPT_STATES.get(key);
            if (record == null) {
                record = new WorkflowState();
                record.setId(IDS.incrementAndGet());
                KEPT_STATES.put(key, record);
                try {
                    WorkflowState.getDataSetInstance().insert(record);
                } catch (DataSetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        record.setName(name);
        record.setKeyword(keyword);
        record.setIsInitial(initial);
        record.setIsFinal(isFinal);
        record.setWorkflow(workflowDatabaseRecord);
        StateDefinition state = new StateDefinition(this, record);
        states.put(keyword, state);
        if (initial) {
            initialState = state;
        }
        return state;
    }

    public StateDefinition addStateInitial(String name, String keyword) {
        return newState(name, keyword, true, false);
    }

    public StateDefinition addState(String name, String keyword) {
        return newState(name, keyword, false, false);
    }

    /** A final state; {@code success} tells whether it ends the workflow successfully. */
    public StateDefinition addStateFinal(String name, String keyword, boolean success) {
        StateDefinition state = newState(name, keyword, false, true);
        state.setSuccess(success);
        return state;
    }

    public LinkedHashMap<String, StateDefinition> getStates() {
        return states;
    }

    public StateDefinition getState(String keyword) {
        return states.get(keyword);
    }

    /** The state whose record has the given id, or null. */
    public StateDefinition getState(Long stateID) {
        for (StateDefinition state : states.values()) {
            if (state.getStateRecord().getId().equals(stateID)) {
                return state;
            }
        }
        return null;
    }

    public StateDefinition getInitialState() {
        return initialState;
    }

    public String getStageID() {
        return workflowDatabaseRecord.getStageId();
    }

    public void setStageID(String stageID) {
        workflowDatabaseRecord.setStageId(stageID);
    }

    static long nextID() {
        return IDS.incrementAndGet();
    }
}
