/*
 * Lists the supervisors of the instance's process as this profile's instances, in the same way as
 * the jury and committee profiles. getOrientadores reads the supervisor rows, getInstancesInfo
 * builds each supervisor's info through the base class, and validateProfile compares the context
 * user's member business ID with each row.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;

/**
 * Profile: "Orientador". The supervisors (staff or external teachers) of the process.
 */
public class OrientadorFormacaoAvancadaWorkflowProfile extends AbstractFormacaoAvancadaWorkflowProfile {

	public OrientadorFormacaoAvancadaWorkflowProfile() {
		super("Orientador", OrientadorFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	protected List<Orientador> getOrientadores(WorkflowAPIInstance workflowAPIInstance) throws DataSetException {
		Mestrados mestrado = getMestrado(workflowAPIInstance);
		if (mestrado == null)
			return new java.util.ArrayList<Orientador>();
		// Supervisor rows are matched on the process ID inside their composite key
		// (id().IDMESTRADO), not on a process relation; the left outer joins keep supervisors that
		// have only one of the two records.
		return Orientador.getDataSetInstance().query().equals(Orientador.FK().id().IDMESTRADO(), mestrado.getId().toString())
				.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN).asList();
	}

	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		// Gives only the user's own member ID; whether he supervises this process is left to
		// validateProfile.
		return getBusinessIDMembro(workflowContext);
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		try {
			for (Orientador orientador : getOrientadores(workflowAPIInstance))
				addInfo(result, getMembroInfo(profile, orientador.getFuncionarios(), orientador.getDocjuriExt()));
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the context's user supervises the process. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		String businessID = getBusinessIDMembro(workflowExecutionContext);
		if (businessID == null)
			return false;
		try {
			// The external teacher's code is read from the joined record, not from a stored ID,
			// and is null when the row has no external teacher; such a row can then match only an
			// internal user, through its staff member.
			for (Orientador orientador : getOrientadores(workflowAPIInstance))
				if (isMembro(workflowExecutionContext, businessID, orientador.getFuncionarios(),
						orientador.getDocjuriExt() == null ? null : orientador.getDocjuriExt().getCodeDocjuriExt()))
					return true;
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return false;
	}
}
