/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.WorkflowManager, the registry of workflow implementations and their running instances, kept in memory. */
package pt.bratevex.dif.workflow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.ioc.modules.IoCBindingID;

/** The workflow manager. */
public class WorkflowManager {

    private static final WorkflowManager INSTANCE = new WorkflowManager();

    private final Map<String, IWorkflow> workflows = new LinkedHashMap<String, IWorkflow>();

    private final Map<Long, WorkflowAPIInstance> instances = new LinkedHashMap<Long, WorkflowAPIInstance>();

    private final AtomicLong instanceIDs = new AtomicLong();

    public static WorkflowManager getInstance() {
        return INSTANCE;
    }

    /** The workflow's ID: its IoC binding ID, else its simple class name. */
    public static String getWorkflowID(Class<? extends IWorkflow> workflowClass) {
        IoCBindingID binding = workflowClass.getAnnotation(IoCBindingID.class);
        return binding != null ? binding.value() : workflowClass.getSimpleName();
    }

    public synchronized void registerWorkflow(IWorkflow workflow) {
        workflows.put(workflow.getBusinessId(), workflow);
    }

    public synchronized List<IWorkflow> getWorkflows() {
        return new ArrayList<IWorkflow>(workflows.values());
    }

    public synchronized IWorkflow getWorkflow(String workflowID) throws WorkflowException, DataSetException {
        return workflowID == null ? null : workflows.get(workflowID);
    }

    /** The registered workflow of the class, registering a new one (no-arg constructor) when there is none. */
    public synchronized IWorkflow getWorkflow(Class<? extends IWorkflow> workflowClass) throws WorkflowException {
        IWorkflow workflow = workflows.get(getWorkflowID(workflowClass));
        if (workflow == null) {
            try {
                workflow = workflowClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new WorkflowException("Could not create workflow " + workflowClass.getName(), e);
            }
            workflows.put(getWorkflowID(workflowClass), workflow);
        }
        return workflow;
    }

    /** The state records of the workflow with the ID, in declaration order (empty when unknown). */
    public List<WorkflowState> getWorkflowStateRecords(String workflowID) throws WorkflowException, DataSetException {
        List<WorkflowState> result = new ArrayList<WorkflowState>();
        IWorkflow workflow = getWorkflow(workflowID);
        if (workflow != null) {
            for (StateDefinition state : workflow.getActiveDefinition().getStates().values()) {
                result.add(state.getStateRecord());
            }
        }
        return result;
    }

    public List<WorkflowState> getWorkflowStateRecords(Class<? extends IWorkflow> workflowClass) throws WorkflowException, DataSetException {
        getWorkflow(workflowClass);
        return getWorkflowStateRecords(getWorkflowID(workflowClass));
    }

    /** Starts an instance in the initial state for the business ID. */
    public WorkflowAPIInstance newWorkflowInstance(Class<? extends IWorkflow> workflowClass,
            WorkflowExecutionContext context, String businessID, boolean validateProfiles) throws WorkflowException, IdentityManagerException {
        WorkflowDefinition definition = getWorkflow(workflowClass).getActiveDefinition();
        StateDefinition initial = definition.getInitialState();
        if (initial == null) {
            throw new WorkflowException("Workflow " + getWorkflowID(workflowClass) + " has no initial state");
        }
        WorkflowInstance record = new WorkflowInstance();
        record.setId(instanceIDs.incrementAndGet());
        record.setBusinessId(businessID);
        record.setWorkflow(definition.getWorkflowDatabaseRecord());
        record.setWorkflowState(initial.getStateRecord());
        try {
            WorkflowInstance.getDataSetInstance().insert(record);
        } catch (DataSetException e) {
            throw new WorkflowException(e);
        }
        WorkflowAPIInstance instance = new WorkflowAPIInstance(definition, record, initial);
        synchronized (this) {
            instances.put(record.getId(), instance);
        }
        return instance;
    }

    /** The instance with the ID, or null. */
    public synchronized WorkflowAPIInstance getWorkflowInstance(Long workflowInstanceID) throws WorkflowException, DataSetException {
        return workflowInstanceID == null ? null : instances.get(workflowInstanceID);
    }

    public WorkflowAPIInstance getWorkflowInstance(Long workflowInstanceID, IDIFContext context) throws WorkflowException, DataSetException {
        return getWorkflowInstance(workflowInstanceID);
    }

    public void deleteWorkflowInstance(Long workflowInstanceID) throws WorkflowException {
        WorkflowAPIInstance instance;
        synchronized (this) {
            instance = workflowInstanceID == null ? null : instances.remove(workflowInstanceID);
        }
        if (instance != null) {
            try {
                WorkflowInstance.getDataSetInstance().delete(workflowInstanceID.toString());
            } catch (DataSetException e) {
                throw new WorkflowException(e);
            }
        }
    }

    public void deleteWorkflowInstance(WorkflowAPIInstance instance) throws WorkflowException {
        if (instance != null) {
            deleteWorkflowInstance(instance.getWorkflowInstanceID());
        }
    }
}
