package pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado;

import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.alratro.workflows.FormacaoAvancada.AbstractFormacaoAvancadaWorkflow;
import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * The master's advanced training workflow: thesis proposal, then final work (jury, meetings, delivery, defence,
 * evaluation).
 */
@IoCBindingID(value = FAMestradoWorkflow.ID)
public class FAMestradoWorkflow extends AbstractFormacaoAvancadaWorkflow {

	/**
	 * Serves as both the IoC binding ID and the business ID parameter.
	 */
	public static final String ID = "formacaoAvancadaWorkflow";

	public static Long businessVersion = 1L;

	/** The state with the keyword of the active definition, or null. */
	public static WorkflowState getWorkflowState(String keyword) {
		return getWorkflowState(FAMestradoWorkflow.class, keyword);
	}

	/** The states of the active definition, in process order (beans with id and name). */
	public static List<WorkflowState> getWorkflowStates() {
		return getWorkflowStates(FAMestradoWorkflow.class);
	}

	@Override
	protected Fase[] getFases() {
		// The master's process has no CAT phase; the proposal leads straight to final work.
		return new Fase[] {Fase.PROPOSTA, Fase.TRABALHO_FINAL};
	}

	@Override
	protected String getStageID() {
		// This stage ID differs from the doctoral one, so master's and doctoral processes do not
		// share a stage.
		return "PropostaFormacaoAvancada";
	}

	@Override
	public String getBusinessIDParam() {
		return ID;
	}

	@Override
	public Long getCurrentBusinessVersion() {
		return businessVersion;
	}

	@Override
	public String getName() {
		return "Formação Avançada - Mestrado";
	}
}
