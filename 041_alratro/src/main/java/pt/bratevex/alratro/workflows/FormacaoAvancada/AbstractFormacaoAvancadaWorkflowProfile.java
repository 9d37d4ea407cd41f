package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;

/**
 * Base of the advanced training (master's / doctoral) workflow profiles. The business object of these workflows is
 * the process record (Mestrados). A member of a jury or of a thesis follow-up committee (CAT) is either a staff member
 * (business ID: his individual ID, as the stages compare it with the member's Funcionarios.individuoId) or an external
 * teacher (business ID: the DocjuriExt code, found for an external user by his e-mail).
 */
public abstract class AbstractFormacaoAvancadaWorkflowProfile extends AbstractProfileDefinition {

	public AbstractFormacaoAvancadaWorkflowProfile(String name, String profileBusinessID) {
		super(name, null, profileBusinessID, null);
	}

	/**
	 * The business ID of the context's user in this profile, asked with the profile itself (the profile argument is not
	 * used to work it out).
	 */
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			AbstractProfileDefinition profile) {
		return getBusinessID(workflowAPIInstance, workflowContext, (ProfileDefinition) null);
	}

	/** The process of the instance, or null. */
	protected Mestrados getMestrado(WorkflowAPIInstance workflowAPIInstance) {
		if (workflowAPIInstance == null)
			return null;
		try {
			return (Mestrados) workflowAPIInstance.getBusinessObject();
		} catch (DataSetException | WorkflowException e) {
			throw new RuntimeException(e);
		}
	}

	/** The preferences of the context's user, or null. */
	protected NetpaPreferences getPreferences(WorkflowExecutionContext workflowContext) {
		if (workflowContext == null || workflowContext.getContext() == null)
			return null;
		try {
			return NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
		} catch (NetpaUserPreferencesException e) {
			return null;
		}
	}

	/**
	 * The business ID of the context's user as a jury/committee member: the individual ID of a teacher or staff member,
	 * the DocjuriExt code of an external user (matched by e-mail); null otherwise.
	 */
	protected String getBusinessIDMembro(WorkflowExecutionContext workflowContext) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		if (preferences == null)
			return null;
		if (Boolean.TRUE.equals(preferences.isDocente()) || Boolean.TRUE.equals(preferences.isFuncionario()))
			return preferences.getCodeIndividuo();
		if (preferences.isFormacaoAvancadaUtilizadorExterno()) {
			DocjuriExt docjuriExt = getDocenteExterno(workflowContext);
			return docjuriExt == null ? null : String.valueOf(docjuriExt.getCodeDocjuriExt());
		}
		return null;
	}

	/** The external teacher whose e-mail is the signed-in user's, or null. */
	protected DocjuriExt getDocenteExterno(WorkflowExecutionContext workflowContext) {
		IDIFUser user = workflowContext.getUser();
		if (user == null || StringUtils.isBlank(user.getEmail()))
			return null;
		try {
			for (DocjuriExt docjuriExt : DocjuriExt.getDataSetInstance().query()
					.equals(DocjuriExt.FK().DESCEMAIL(), user.getEmail().trim()).asList()) {
				return docjuriExt;
			}
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	/**
	 * Whether the member (staff member or external teacher) is the one with the context user's business ID: a teacher or
	 * staff member is compared with the staff member only, an external user with the external teacher only.
	 */
	protected boolean isMembro(WorkflowExecutionContext workflowContext, String businessID, Funcionarios funcionario, Long docjuriExtId) {
		if (businessID == null)
			return false;
		NetpaPreferences preferences = getPreferences(workflowContext);
		boolean interno = Boolean.TRUE.equals(preferences.isDocente()) || Boolean.TRUE.equals(preferences.isFuncionario());
		if (interno && funcionario != null && funcionario.getIndividuoId() != null && businessID.equals(funcionario.getIndividuoId().toString()))
			return true;
		return !interno && docjuriExtId != null && businessID.equals(docjuriExtId.toString());
	}

	/** The info of a member: his business ID, name and e-mail. */
	protected WorkflowProfileInstanceInfo<?> getMembroInfo(ProfileDefinition profile, Funcionarios funcionario,
			DocjuriExt docjuriExt) {
		WorkflowProfileInstanceInfo<?> info = new WorkflowProfileInstanceInfo(profile);
		if (funcionario != null && funcionario.getIndividuo() != null) {
			info.setBusinessProfileInstanceID(funcionario.getIndividuoId().toString());
			info.setBusinessProfileInstanceName(funcionario.getIndividuo().getNameCompleto());
			info.setEmail(funcionario.getIndividuo().getEmailInst() == null ? funcionario.getIndividuo().getEmail()
					: funcionario.getIndividuo().getEmailInst());
		} else if (docjuriExt != null) {
			info.setBusinessProfileInstanceID(String.valueOf(docjuriExt.getCodeDocjuriExt()));
			info.setBusinessProfileInstanceName(docjuriExt.getNameDocjuriExt());
			info.setEmail(docjuriExt.getDescEmail());
		} else {
			return null;
		}
		info.setHasUser(true);
		return info;
	}

	/** Adds the info when there is one and it is not there yet (same business ID). */
	protected void addInfo(List<WorkflowProfileInstanceInfo<?>> result, WorkflowProfileInstanceInfo<?> info) {
		if (info == null)
			return;
		for (WorkflowProfileInstanceInfo<?> existing : result)
			if (existing.getBusinessProfileInstanceID() != null
					&& existing.getBusinessProfileInstanceID().equals(info.getBusinessProfileInstanceID()))
				return;
		result.add(info);
	}

	protected List<WorkflowProfileInstanceInfo<?>> newInfoList() {
		return new ArrayList<WorkflowProfileInstanceInfo<?>>();
	}
}
