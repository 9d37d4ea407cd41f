/*
 * Defines the "Serviços Académicos" profile. Any user flagged as staff validates, whatever the
 * instance. The notification list is a single entry built from the configured academic services
 * e-mail rather than from the process. getBusinessID and validateProfile read the user's
 * preferences through the base class, while getInstancesInfo reads only CSEPostGradConfiguration.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Profile: "Serviços Académicos". Staff users; notified through the configured academic services e-mail.
 */
public class FuncionarioFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public FuncionarioFormacaoAvancadaWorkflowProfile() {
		super("Serviços Académicos", FuncionarioFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		// The ID is the individual code, the same value the base class uses for a staff member of
		// a jury or committee.
		return preferences == null || !Boolean.TRUE.equals(preferences.isFuncionario()) ? null : preferences.getCodeIndividuo();
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		try {
			String email = CSEPostGradConfiguration.getInstance().getEmailServicosAcademicos();
			// A blank or null configured e-mail leaves the list empty, so nobody is notified for
			// this profile.
			if (StringUtils.isNotBlank(email)) {
				WorkflowProfileInstanceInfo<?> info = new WorkflowProfileInstanceInfo(profile);
				// No person is attached, so the e-mail doubles as the entry's ID and the profile
				// record's name is used as the name.
				info.setBusinessProfileInstanceID(email);
				info.setBusinessProfileInstanceName(getProfileRecord().getName());
				info.setEmail(email);
				info.setHasUser(true);
				result.add(info);
			}
		} catch (ConfigurationException e) {
			// The configuration failure is rethrown unchecked because this override declares no
			// checked exception.
			throw new RuntimeException(e);
		}
		return result;
	}

	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		NetpaPreferences preferences = getPreferences(workflowExecutionContext);
		// The workflow instance is not consulted: being flagged as staff is enough.
		return preferences != null && Boolean.TRUE.equals(preferences.isFuncionario());
	}
}
