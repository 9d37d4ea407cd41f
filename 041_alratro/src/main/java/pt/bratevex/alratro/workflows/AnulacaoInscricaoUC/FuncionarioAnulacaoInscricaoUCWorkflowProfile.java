/*
 * Recognises staff users in the course-unit cancellation workflow from their per-user preferences.
 * Both overrides read the preferences through getPreferences and accept only a user whose
 * isFuncionario flag is exactly TRUE; that user's individual code becomes the business ID.
 */
package pt.bratevex.alratro.workflows.AnulacaoInscricaoUC;

import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

/**
 * Profile: "Funcionário". Staff users (academic services), who decide the requests; business ID: individual code.
 */
public class FuncionarioAnulacaoInscricaoUCWorkflowProfile extends AbstractProfileDefinition {

	public FuncionarioAnulacaoInscricaoUCWorkflowProfile() {
		super("Funcionário", null, FuncionarioAnulacaoInscricaoUCWorkflowProfile.class.getSimpleName(), null);
	}

	/**
	 * Returns null when there is no execution context, when it has no inner context, or when
	 * loading throws NetpaUserPreferencesException, so callers treat all three cases as not staff.
	 */
	private static NetpaPreferences getPreferences(WorkflowExecutionContext workflowContext) {
		try {
			return workflowContext == null || workflowContext.getContext() == null ? null
					: NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
		} catch (NetpaUserPreferencesException e) {
			return null;
		}
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		// Boolean.TRUE.equals counts a null flag as false, so a user whose flag is null gets a
		// null ID rather than an exception.
		return preferences == null || !Boolean.TRUE.equals(preferences.isFuncionario()) ? null : preferences.getCodeIndividuo();
	}

	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		NetpaPreferences preferences = getPreferences(workflowExecutionContext);
		return preferences != null && Boolean.TRUE.equals(preferences.isFuncionario());
	}
}
