/*
 * Defines the student profile of an enrolment cancellation workflow by matching the request's
 * enrolment to the student of that enrolment. The enrolment key comes from the instance's
 * PedidoAnulaInscUc business object, and the user's student codes come from the netpa preferences
 * in the session. getInstancesInfo looks up the enrolment's student, getBusinessID returns the
 * user's student code, and validateProfile compares the two.
 */
package pt.bratevex.alratro.workflows.AnulacaoInscricaoUC;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

/**
 * Profile: "Aluno". The student whose enrolment the request cancels; his business ID is his student code.
 */
public class AlunoAnulacaoInscricaoUCWorkflowProfile extends AbstractProfileDefinition {

	public AlunoAnulacaoInscricaoUCWorkflowProfile() {
		super("Aluno", null, AlunoAnulacaoInscricaoUCWorkflowProfile.class.getSimpleName(), null);
	}

	/**
	 * Null when there is no DIF context or its preferences cannot be read, so callers treat both
	 * cases as a user with no student profile.
	 */
	private static NetpaPreferences getPreferences(WorkflowExecutionContext workflowContext) {
		try {
			return workflowContext == null || workflowContext.getContext() == null ? null
					: NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
		} catch (NetpaUserPreferencesException e) {
			return null;
		}
	}

	/** The enrolment key of the request of the instance, or null. */
	private static InscriId getInscriId(WorkflowAPIInstance workflowAPIInstance) {
		try {
			// The cast assumes the instance's business object is a cancellation request, and a
			// request without an enrolment yields null.
			PedidoAnulaInscUc pedido = workflowAPIInstance == null ? null : (PedidoAnulaInscUc) workflowAPIInstance.getBusinessObject();
			return pedido == null || pedido.getInscri() == null ? null : pedido.getInscri().getId();
		} catch (DataSetException | WorkflowException e) {
			// Data and workflow failures are rethrown unchecked because the callers below declare
			// no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		NetpaPreferences preferences = getPreferences(workflowContext);
		// Only a user whose current profile is one of the student groups gets an ID, so a teacher
		// profile gives null even when a student code is present.
		return preferences == null || !Boolean.TRUE.equals(preferences.isAluno()) ? null : preferences.getCodeAluno();
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = new ArrayList<WorkflowProfileInstanceInfo<?>>();
		InscriId inscriId = getInscriId(workflowAPIInstance);
		if (inscriId == null)
			return result;
		try {
			// Codes are compared as strings, and the left outer join loads the individual with the
			// student, so a student without one comes back with a null individual and is left out
			// below.
			Alunos aluno = Alunos.getDataSetInstance().query()
					.equals(Alunos.FK().id().CODECURSO(), String.valueOf(inscriId.getCodeCurso()))
					.equals(Alunos.FK().id().CODEALUNO(), String.valueOf(inscriId.getCodeAluno()))
					.addJoin(Alunos.FK().individuo(), pt.bratevex.dif.model.dataset.JoinType.LEFT_OUTER_JOIN).singleValue();
			if (aluno != null && aluno.getIndividuo() != null) {
				Individuo individuo = aluno.getIndividuo();
				WorkflowProfileInstanceInfo<Alunos> info = new WorkflowProfileInstanceInfo<Alunos>(profile);
				info.setBusinessProfileInstanceID(String.valueOf(inscriId.getCodeAluno()));
				info.setBusinessProfileInstanceName(individuo.getNameCompleto());
				// The institutional e-mail is preferred, and the personal one is used only when
				// the institutional one is null.
				info.setEmail(individuo.getEmailInst() == null ? individuo.getEmail() : individuo.getEmailInst());
				info.setHasUser(true);
				info.setBusinessObject(aluno);
				result.add(info);
			}
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the context's user is the student (code and course) of the request's enrolment. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		NetpaPreferences preferences = getPreferences(workflowExecutionContext);
		// This is checked before reading the request, so a non-student user never triggers the
		// business-object lookup.
		if (preferences == null || !Boolean.TRUE.equals(preferences.isAluno()))
			return false;
		InscriId inscriId = getInscriId(workflowAPIInstance);
		// The course is compared only when the preferences hold one, so enrolment course 9119 and
		// student 1234 match preferences with student "1234" and no course, but not preferences
		// with course "9120".
		return inscriId != null && String.valueOf(inscriId.getCodeAluno()).equals(preferences.getCodeAluno())
				&& (preferences.getCodeCurso() == null || String.valueOf(inscriId.getCodeCurso()).equals(preferences.getCodeCurso()));
	}
}
