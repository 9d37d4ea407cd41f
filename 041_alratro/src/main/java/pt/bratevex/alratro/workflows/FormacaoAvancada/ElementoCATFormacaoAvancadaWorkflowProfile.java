/*
 * Lists the thesis follow-up committee members of the instance's process as this profile's
 * instances. getMembrosCAT reads the committee rows of the business object's process,
 * getInstancesInfo turns each row into member info through the base class, and validateProfile
 * compares the context user's member business ID with each row. Rows come sorted by ORDEM
 * ascending, and the final-evaluator subclass depends on that order when it takes element 0. The
 * protected constructor lets such subclasses give their own name and business ID.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.dif.model.dataset.SortMode;

/**
 * Profile: "Elemento da CAT". The members (staff or external teachers) of the thesis follow-up committee (Comissão de
 * Acompanhamento de Tese) of the process.
 */
public class ElementoCATFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	/**
	 * The profile business ID is this class's simple name; subclasses pass their own through the
	 * protected constructor.
	 */
	public ElementoCATFormacaoAvancadaWorkflowProfile() {
		this("Elemento da CAT", ElementoCATFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	protected ElementoCATFormacaoAvancadaWorkflowProfile(String name, String profileBusinessID) {
		super(name, profileBusinessID);
	}

	/** The committee of the process of the instance, by order. */
	protected List<ComissaoAcmptoTese> getMembrosCAT(WorkflowAPIInstance workflowAPIInstance) throws DataSetException {
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		// Without a process the result is an empty list, so there is no instance info and
		// validation returns false.
		if (mestrado == null)
			return new java.util.ArrayList<ComissaoAcmptoTese>();
		// Left outer joins keep members that have only a staff record or only an external teacher,
		// and bring in the staff member's individual, whose name and e-mail getMembroInfo reads.
		return ComissaoAcmptoTese.getDataSetInstance().query()
				.equals(ComissaoAcmptoTese.FK().mestrados().ID(), mestrado.getId().toString())
				.addJoin(ComissaoAcmptoTese.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(ComissaoAcmptoTese.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(ComissaoAcmptoTese.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
				.sortBy(ComissaoAcmptoTese.Fields.ORDEM, SortMode.ASCENDING).asList();
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		// Gives the user's member ID without checking this committee; validateProfile is what
		// checks membership.
		return getBusinessIDMembro(workflowContext);
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		try {
			// addInfo skips a member that has neither a staff individual nor an external teacher,
			// and skips a business ID already in the list.
			for (ComissaoAcmptoTese membro : getMembrosCAT(workflowAPIInstance))
				addInfo(result, getMembroInfo(profile, membro.getFuncionarios(), membro.getDocjuriExt()));
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the context's user is a member of the committee of the process. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		String businessID = getBusinessIDMembro(workflowExecutionContext);
		if (businessID == null)
			return false;
		try {
			for (ComissaoAcmptoTese membro : getMembrosCAT(workflowAPIInstance))
				if (isMembro(workflowExecutionContext, businessID, membro.getFuncionarios(), membro.getDocjuriExtId()))
					return true;
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return false;
	}
}
