package pt.bratevex.alratro.workflows.FormacaoAvancada;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Profile: "Biblioteca". The library's users: those in the group configured to identify the library
 * (CSEPostGradConfiguration grupoIdentificaBiblioteca). Does not depend on the instance (may be checked with none).
 */
public class BibliotecaFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public BibliotecaFormacaoAvancadaWorkflowProfile() {
		super("Biblioteca", BibliotecaFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	/** The signed-in library user's ID; null when the user is not in the library group. */
	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		// Going through validateProfile means only library group members get an ID. The ID is the
		// DIF user ID, not a netpa code.
		return validateProfile(workflowAPIInstance, workflowContext) ? workflowContext.getUser().getID() : null;
	}

	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		// A null context or user is a plain no, since this profile may be checked with no
		// instance.
		IDIFUser user = workflowExecutionContext == null ? null : workflowExecutionContext.getUser();
		try {
			if (user == null || user.getGroupIDs() == null)
				return false;
			String grupo = CSEPostGradConfiguration.getInstance().getGrupoIdentificaBiblioteca();
			// A blank configured group means nobody is library. Only the configured group is
			// trimmed; the user's group IDs are compared as they are.
			return StringUtils.isNotBlank(grupo) && user.getGroupIDs().contains(grupo.trim());
		} catch (ConfigurationException | pt.bratevex.dif.exception.security.IdentityManagerException e) {
			throw new RuntimeException(e);
		}
	}
}
