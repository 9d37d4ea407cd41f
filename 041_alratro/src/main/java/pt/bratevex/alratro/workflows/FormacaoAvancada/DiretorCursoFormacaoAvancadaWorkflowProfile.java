package pt.bratevex.alratro.workflows.FormacaoAvancada;

import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;

/**
 * Profile: "Diretor de curso". The teachers who hold the course regency (course director/coordinator) of the course of
 * the process' student, in the process' school year.
 */
public class DiretorCursoFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public DiretorCursoFormacaoAvancadaWorkflowProfile() {
		super("Diretor de curso", DiretorCursoFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	/** The employee code of the signed-in teacher; null when the user is not a teacher. */
	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		// A null isDocente counts as not a teacher. The ID is the employee code.
		return preferences == null || !Boolean.TRUE.equals(preferences.isDocente()) ? null : preferences.getCodeFuncionario();
	}

	/** Whether the signed-in teacher holds the regency of the course of the process' student. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		// Reuses getBusinessID to require a teacher before loading the process. The profile
		// argument is not read there, so null is passed.
		if (getBusinessID(workflowAPIInstance, workflowExecutionContext, (ProfileDefinition) null) == null)
			return false;
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		if (mestrado == null || mestrado.getAlunos() == null || mestrado.getAlunos().getId() == null)
			return false;
		DocenteUser docente = new DocenteUser(workflowExecutionContext.getContext());
		// Regencies are taken for the process' school year, not the current one. The course code
		// is matched as getCodeCurso returns it, with no string conversion.
		return docente.getCodigosCursosRegente(mestrado.getTableLectivoId())
				.contains(mestrado.getAlunos().getId().getCodeCurso());
	}
}
