package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;

/**
 * Profile: "Avaliador final da CAT". The committee member who records the committee's final evaluation of the thesis
 * proposal: the first member of the committee (lowest order).
 */
public class AvaliadorFinalCATFormacaoAvancadaWorkflowProfile extends ElementoCATFormacaoAvancadaWorkflowProfile {

	public AvaliadorFinalCATFormacaoAvancadaWorkflowProfile() {
		super("Avaliador final da CAT", AvaliadorFinalCATFormacaoAvancadaWorkflowProfile.class.getSimpleName());
	}

	/** The first member of the committee, or null. */
	protected ComissaoAcmptoTese getAvaliadorFinal(WorkflowAPIInstance workflowAPIInstance) throws DataSetException {
		List<ComissaoAcmptoTese> membros = getMembrosCAT(workflowAPIInstance);
		return membros.isEmpty() ? null : membros.get(0);
	}

	@Override
	public List<WorkflowProfileInstanceInfo<?>> getInstancesInfo(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile) {
		List<WorkflowProfileInstanceInfo<?>> result = newInfoList();
		try {
			ComissaoAcmptoTese avaliador = getAvaliadorFinal(workflowAPIInstance);
			if (avaliador != null)
				addInfo(result, getMembroInfo(profile, avaliador.getFuncionarios(), avaliador.getDocjuriExt()));
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the context's user is the first member of the committee of the process. */
	@Override
	public boolean validateProfile(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowExecutionContext) {
		String businessID = getBusinessIDMembro(workflowExecutionContext);
		if (businessID == null)
			return false;
		try {
			ComissaoAcmptoTese avaliador = getAvaliadorFinal(workflowAPIInstance);
			return avaliador != null && isMembro(workflowExecutionContext, businessID, avaliador.getFuncionarios(), avaliador.getDocjuriExtId());
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
	}
}
