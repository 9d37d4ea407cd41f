/*
 * Decides whether the current user is the student of a credit-transfer request, and describes that
 * student as a workflow recipient. Identity checks read the user's Netpa preferences from the
 * execution context. Recipient details come from a dataset query for the individual whose id the
 * request holds. getInstanceInfo and getInstancesInfo share the private getWorkflowProfileInfo
 * helper and differ only in error handling: the first rethrows unchecked, the second returns an
 * empty list.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class AlunoPedidoCreditacaoWorkflowProfile extends AbstractProfileDefinition {
	
	public AlunoPedidoCreditacaoWorkflowProfile() {
		super("Aluno", null, AlunoPedidoCreditacaoWorkflowProfile.class.getSimpleName(), null);
		
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		try {
			NetpaPreferences netpaUserPreferences = NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
			// Gives the student code only to users whose preferences mark them as a student.
			// Missing preferences, non-students and preference or configuration failures all give
			// null, the failures after printing the stack trace.
			if(netpaUserPreferences == null || (!netpaUserPreferences.isAluno()))
				return null;
			else
				return netpaUserPreferences.getCodeAluno();	
		} catch (NetpaUserPreferencesException | ConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public WorkflowProfileInstanceInfo<? extends IBeanAttributes> getInstanceInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		try {
			// Checked dataset and workflow errors become a RuntimeException. A request whose
			// individual is not found returns null instead.
			return getWorkflowProfileInfo(workflowAPIInstance, profile);
		} catch (DataSetException | WorkflowException e){
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(
			WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = new ArrayList<WorkflowProfileInstanceInfo<?>>();
		// The list holds at most one entry. Any exception, including a failed cast of the business
		// object, is printed and leaves the list empty rather than null.
		try {
			WorkflowProfileInstanceInfo info = getWorkflowProfileInfo(workflowAPIInstance, profile);
			if(info!=null)
		    	result.add(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	private WorkflowProfileInstanceInfo getWorkflowProfileInfo(WorkflowAPIInstance workflowAPIInstance,
			ProfileDefinition profile) throws DataSetException, WorkflowException {
		
		// The business object must be a PedidoCreditacao with a non-null individual id, since both
		// are used unchecked.
		PedidoCreditacao pedidoCreditacao = (PedidoCreditacao)workflowAPIInstance.getBusinessObject();
		// Left outer joins to the student and candidate relations keep the individual in the
		// result even without student or candidate rows.
		Individuo individuo = Individuo.getDataSetInstance().query()
			.equals("idIndividuo", pedidoCreditacao.getIndividuoId().toString())
			.addJoin(Individuo.FK().alunoses(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Individuo.FK().alunoses().id(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Individuo.FK().candidatoses(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Individuo.FK().candidatoses().id(), JoinType.LEFT_OUTER_JOIN)
			.singleValue();
		
		if(individuo!=null) {
			WorkflowProfileInstanceInfo info = new WorkflowProfileInstanceInfo(profile);
			info.setBusinessProfileInstanceID(individuo.getIdIndividuo().toString());
			info.setBusinessProfileInstanceName(individuo.getNameCompleto());
			// Prefers the institutional address: when getEmailInst() is null, the personal email
			// is used instead.
			info.setEmail(individuo.getEmailInst() == null ? individuo.getEmail() : individuo.getEmailInst());
			info.setHasUser(true);
			return info;
		}
		
		return null;
	}
	
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowExecutionContext) {
		boolean result = false;
		try {
			NetpaPreferences netpaUserPreferences = NetpaUserPreferences.getUserPreferences(workflowExecutionContext.getContext());
			// Passes only when the request's student, reached through getAlunos().getIndividuo(),
			// is the logged-in individual, compared as strings: id 42 matches code "42". This
			// compares the individual code, not the student code getBusinessID returns. Any
			// exception yields false.
			if(netpaUserPreferences!=null && netpaUserPreferences.isAluno()) {
				PedidoCreditacao pedidoCreditacao = (PedidoCreditacao)workflowAPIInstance.getBusinessObject();
				Long idIndividuo = pedidoCreditacao.getAlunos().getIndividuo().getIdIndividuo();
				if(idIndividuo != null) {
					result = idIndividuo.toString().equals(netpaUserPreferences.getCodeIndividuo());
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean validateProfile(WorkflowExecutionContext workflowExecutionContext)
			throws IdentityManagerException, DataSetException, WorkflowException {
		// Returns false for every context, so the student profile is granted only through the
		// instance-based overload.
		return false;
	}

}
