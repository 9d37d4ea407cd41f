/*
 * Defines the "Membro CTC" profile on top of AbstractDocenteWorkflowProfile, adding only the code
 * that selects its members. Both the recipient listing and the validation of the current user read
 * that code from NetpaConfiguration. Each passes the code, with the flag true, to the inherited
 * docente helpers. Configuration and lookup failures are rethrown as RuntimeException instead of
 * being swallowed.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * Profile: "Membro CTC"
 * 
 *
 */
public class MembroCTCPedidoCreditacaoWorkflowProfile extends AbstractDocenteWorkflowProfile {
	
	public MembroCTCPedidoCreditacaoWorkflowProfile() {
		super("Membro CTC", MembroCTCPedidoCreditacaoWorkflowProfile.class.getSimpleName());
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		// Adds no behaviour; the inherited docente logic decides the business id and, below, the
		// instance info.
		return super.getBusinessID(workflowAPIInstance, workflowContext, profile);
	}

	@Override
	public WorkflowProfileInstanceInfo<? extends IBeanAttributes> getInstanceInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		return super.getInstanceInfo(workflowAPIInstance, workflowContext, profile);
	}
	
	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(
			WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		
		Long codigoRegenciaCTC = null;
		
		try {
			// The CTC code is passed with true. The committee profile instead passes its own code
			// with false.
			codigoRegenciaCTC = NetpaConfiguration.getInstance().getCodigoCTC();
			return getInstancesInfoDocente(workflowAPIInstance, workflowContext, profile, codigoRegenciaCTC, true);
		} catch(ConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		try {
			Long codigoTipoCTC = NetpaConfiguration.getInstance().getCodigoCTC();
			// Uses the same code and flag as getInstancesInfo. Every checked failure, from the
			// configuration read or the inherited check, is wrapped in a RuntimeException rather
			// than reported as false.
			return validateProfileDocente(workflowAPIInstance, workflowExecutionContext, codigoTipoCTC, true);
		} catch(ConfigurationException | DataSetException | WorkflowException | NetpaUserPreferencesException
				| ALRATROException | MissingContextException | RuleGroupException e) {
			throw new RuntimeException(e);
		}
	}
}
