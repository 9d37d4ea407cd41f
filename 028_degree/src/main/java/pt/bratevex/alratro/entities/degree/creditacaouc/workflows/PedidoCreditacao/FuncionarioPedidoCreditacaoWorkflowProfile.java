/*
 * Represents academic services staff in the credit-transfer workflow, with the configured academic
 * services email as the only notification target. getBusinessID and validateProfile read the
 * user's Netpa preferences to confirm staff status. Validation also requires access to the request
 * workflow stage, looked up through the DEM manager. getInstancesInfo wraps getInstanceInfo in a
 * one-element list, and both depend on that email being non-blank. Configuration errors are
 * printed, not thrown.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * Profile: "Funcionario"
 * Description: Serviços académicos, notificados pelo e-mail configurado
 * 
 *
 */
public class FuncionarioPedidoCreditacaoWorkflowProfile extends AbstractProfileDefinition {
	
	public FuncionarioPedidoCreditacaoWorkflowProfile() {
		super("Funcionario", null, FuncionarioPedidoCreditacaoWorkflowProfile.class.getSimpleName(), null);
		
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		try {
			NetpaPreferences netpaUserPreferences = NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
			// Staff are identified by their individual code. Non-staff users, absent preferences
			// or failures give null.
			if(netpaUserPreferences == null || (!netpaUserPreferences.isFuncionario()))
				return null;
			else
				return netpaUserPreferences.getCodeIndividuo();
		} catch (NetpaUserPreferencesException|ConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public WorkflowProfileInstanceInfo<? extends IBeanAttributes> getInstanceInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		
		// The info is created before the try, so a non-null object is returned even when the email
		// is blank or configuration fails; its fields are then left unset.
		WorkflowProfileInstanceInfo result = new WorkflowProfileInstanceInfo(profile);
		
		try {
			// The ID and the name both come from the "servicosAcademicos" message in the platform
			// default language, not the user's, so every caller sees the same label.
			String language = DIFGeneralConfigurationParameters.getInstance().getDefaultLanguage();
			Map<String, String> messages = DeGreeALRATROApplication.getMessages(language); 
			if(StringUtils.isNotBlank(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEmailServicosAcademicos())) {
				result.setBusinessProfileInstanceID(messages.get("servicosAcademicos"));
				result.setBusinessProfileInstanceName(messages.get("servicosAcademicos"));
				result.setEmail(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEmailServicosAcademicos());
				result.setHasUser(true);
			}

		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(
			WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		
		try {
			// Returns null, not an empty list, when the email is blank or configuration fails.
			// Otherwise getInstanceInfo reads the same configuration again to fill the single
			// entry.
			if(StringUtils.isNotBlank(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEmailServicosAcademicos())) {
				List<WorkflowProfileInstanceInfo<?>> result = new ArrayList<WorkflowProfileInstanceInfo<?>>();
				WorkflowProfileInstanceInfo<? extends IBeanAttributes> info = getInstanceInfo(workflowAPIInstance, workflowContext, profile);
				result.add(info);
				return result;
			}
		} catch(ConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowExecutionContext) {
		boolean result = false;
		try {
			NetpaPreferences netpaUserPreferences = NetpaUserPreferences.getUserPreferences(workflowExecutionContext.getContext());
			
			if(netpaUserPreferences!=null && netpaUserPreferences.isFuncionario()) {
				// Staff status alone is not enough: the user must also be able to access the stage
				// registered under PedidoCreditacaoWorkflowStage's simple name, taken from the DEM
				// manager held in the IoC registry. Any exception leaves the result false.
				IDEMManager demManager = (IDEMManager)DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
				
				result = workflowExecutionContext.getUser().canAccess(demManager.getStage(PedidoCreditacaoWorkflowStage.class.getSimpleName()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean validateProfile(WorkflowExecutionContext workflowExecutionContext)
			throws IdentityManagerException, DataSetException, WorkflowException  {
		// Refuses every caller; staff access is decided only by the instance-based overload.
		return false;
	}

}
