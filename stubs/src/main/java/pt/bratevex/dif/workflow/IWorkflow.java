/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.IWorkflow, a workflow implementation (its definition, business object and texts). */
package pt.bratevex.dif.workflow;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.objects.flow.FlowDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ActionListItemDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public interface IWorkflow {

    WorkflowDefinition defineWorkflow(WorkflowDefinition workflow) throws WorkflowException;

    WorkflowDefinition getActiveDefinition() throws WorkflowException;

    String getApplicationID();

    String getBusinessIDParam();

    String getBusinessId();

    IBeanAttributes getBusinessObject(String businessID) throws DataSetException;

    CaseInsensitiveHashMap<Object> getContextParameters(WorkflowAPIInstance instance);

    Long getCurrentBusinessVersion();

    String getDescription();

    String getDirectAccessURL();

    List<FlowDescriptor> getFlows();

    String getName();

    Map<String, AbstractProfileDefinition> getProfileDefinitions();

    List<RuleGroupDescriptor> getRulesGroups();

    CaseInsensitiveHashMap<Object> parseParametersForActionExecution(WorkflowAPIInstance workflowAPIInstance,
            StateActionDefinition stateAction, ActionListItemDefinition actionItem, CaseInsensitiveHashMap<Object> parameters);
}
