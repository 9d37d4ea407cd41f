/*
 * Defines the "Membro Comissão Creditação" profile on top of AbstractDocenteWorkflowProfile.
 * Membership comes from a committee code read from DeGreeCreditacaoUCAlunosConfiguration. Both the
 * recipient listing and the user validation pass that code, with the flag false, to the inherited
 * docente helpers. Unlike the CTC profile, the code comes from the credit-transfer configuration
 * rather than NetpaConfiguration. Checked failures surface as RuntimeException.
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
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * Profile: "Membro Comissão Creditação"
 * Description: Membros da comissão de creditações
 * 
 *
 */
public class MembroComissaoPedidoCreditacaoWorkflowProfile extends AbstractDocenteWorkflowProfile {
	
	public MembroComissaoPedidoCreditacaoWorkflowProfile() {
		super("Membro Comissão Creditação", MembroComissaoPedidoCreditacaoWorkflowProfile.class.getSimpleName());
		
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		// Adds nothing: the business id and the instance info come unchanged from the parent.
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
		
		Long codigoRegenciaComissao = null;
		
		try {
			// The committee code is read on each call and passed to getInstancesInfoDocente with
			// false, where the CTC profile passes true. A configuration failure aborts with a
			// RuntimeException.
			codigoRegenciaComissao = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCodigoComissaoCreditacao();
			return getInstancesInfoDocente(workflowAPIInstance, workflowContext, profile, codigoRegenciaComissao, false);
		} catch(ConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowExecutionContext) {
		try {
			Long codigoRegenciaComissao = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCodigoComissaoCreditacao();
			// Validation uses the same code and flag as the listing. Configuration, dataset,
			// workflow, preference and rule errors all propagate as RuntimeException instead of
			// denying access.
			return validateProfileDocente(workflowAPIInstance, workflowExecutionContext, codigoRegenciaComissao, false);
		} catch(ConfigurationException | DataSetException | WorkflowException | NetpaUserPreferencesException
				| ALRATROException | MissingContextException | RuleGroupException e) {
			throw new RuntimeException(e);
		}
	}
}
