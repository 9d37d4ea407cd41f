/*
 * Lists the jury members of the instance's process as this profile's instances. getJuris reads the
 * jury rows of the business object's process, getInstancesInfo builds each member's info through
 * the base class, and validateProfile compares the context user's member business ID with each
 * row. Unlike the committee query, this query asks for no order, so the info list follows whatever
 * order the query returns.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;

/**
 * Profile: "Elemento do júri". The members (staff or external teachers) of the jury of the process.
 */
public class ElementoJuriFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public ElementoJuriFormacaoAvancadaWorkflowProfile() {
		super("Elemento do júri", ElementoJuriFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	/** The jury of the process of the instance. */
	protected List<Juri> getJuris(WorkflowAPIInstance workflowAPIInstance) throws DataSetException {
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		if (mestrado == null)
			return new java.util.ArrayList<Juri>();
		// Left outer joins keep rows whose member is only a staff member or only an external
		// teacher; the individual is joined for the name and e-mail.
		return Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), mestrado.getId().toString())
				.addJoin(Juri.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Juri.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Juri.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN).asList();
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		return getBusinessIDMembro(workflowContext);
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		try {
			// A row with neither record gives no info, and a business ID already in the list is
			// not added a second time.
			for (Juri juri : getJuris(workflowAPIInstance))
				addInfo(result, getMembroInfo(profile, juri.getFuncionarios(), juri.getDocjuriExt()));
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the context's user is a member of the jury of the process. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		String businessID = getBusinessIDMembro(workflowExecutionContext);
		// A user who is neither internal nor a matched external teacher has no member ID and is
		// rejected before any query runs.
		if (businessID == null)
			return false;
		try {
			for (Juri juri : getJuris(workflowAPIInstance))
				if (isMembro(workflowExecutionContext, businessID, juri.getFuncionarios(), juri.getDocjuriExtId()))
					return true;
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return false;
	}
}
