/*
 * Resolves the "Aluno" profile of the advanced training workflows from the process's student.
 * getBusinessID reads the signed-in user's preferences, getInstancesInfo builds a recipient entry
 * from the Mestrados business object, and validateProfile matches the two. All three go through
 * the base class's getPreferences and getMestrado. A missing context or missing preferences
 * therefore yields null or false rather than an error, while a failing business object lookup
 * surfaces as a RuntimeException.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;

/**
 * Profile: "Aluno". The student of the process; his business ID is his student code.
 */
public class AlunoFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public AlunoFormacaoAvancadaWorkflowProfile() {
		super("Aluno", AlunoFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		// Only a user flagged as a student gets an ID here; isAluno being false or null both give
		// null.
		return preferences == null || !Boolean.TRUE.equals(preferences.isAluno()) ? null : preferences.getCodeAluno();
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		// With no process, student or individual the list stays empty, so nobody is listed for
		// this profile; otherwise it holds exactly one entry.
		if (mestrado != null && mestrado.getAlunos() != null && mestrado.getAlunos().getIndividuo() != null) {
			Individuo individuo = mestrado.getAlunos().getIndividuo();
			WorkflowProfileInstanceInfo<?> info = new WorkflowProfileInstanceInfo(profile);
			// The ID is the student code as a string, the same form getBusinessID returns from the
			// preferences, so the two compare directly.
			info.setBusinessProfileInstanceID(String.valueOf(mestrado.getAlunos().getId().getCodeAluno()));
			info.setBusinessProfileInstanceName(individuo.getNameCompleto());
			// The institutional e-mail wins; the personal one is used only when the institutional
			// one is null.
			info.setEmail(individuo.getEmailInst() == null ? individuo.getEmail() : individuo.getEmailInst());
			info.setHasUser(true);
			result.add(info);
		}
		return result;
	}

	/** Whether the context's user is the student of the process (same student code and course). */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		NetpaPreferences preferences = getPreferences(workflowExecutionContext);
		if (preferences == null || !Boolean.TRUE.equals(preferences.isAluno()))
			return false;
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		if (mestrado == null || mestrado.getAlunos() == null || mestrado.getAlunos().getId() == null)
			return false;
		// The course is checked only when the preferences carry one. For example, student code 123
		// on both sides passes when the preferences have no course, but fails if the preferences
		// say course 9 and the process's student is in course 7.
		return String.valueOf(mestrado.getAlunos().getId().getCodeAluno()).equals(preferences.getCodeAluno())
				&& (preferences.getCodeCurso() == null
						|| String.valueOf(mestrado.getAlunos().getId().getCodeCurso()).equals(preferences.getCodeCurso()));
	}
}
