package pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.alratro.workflows.FormacaoAvancada.AbstractFormacaoAvancadaWorkflow;

/**
 * Base of the doctoral advanced training workflows (the whole process, or one of its parts: theme and supervisor
 * registration, proposal evaluation by the CAT, thesis defence).
 */
public abstract class AbstractFADoutoramentoWorkflow extends AbstractFormacaoAvancadaWorkflow {

	/** The doctoral workflow class with the business ID, or null. */
	protected static Class<? extends IWorkflow> getWorkflowClass(String businessId) {
		// Only these four classes are searched, so a doctoral workflow left out of this list
		// resolves to null. Comparing with equals on the workflow ID means a null businessId gives
		// null rather than an exception.
		for (Class<? extends IWorkflow> workflowClass : java.util.Arrays.<Class<? extends IWorkflow>> asList(
				FormacaoAvancadaDoutoramentoWorkflow.class, FADoutoramentoRegistoTeseOrientadorWorkflow.class,
				FADoutoramentoAvaliacaoPropostaTeseWorkflow.class, FADoutoramentoDefesaTeseWorkflow.class))
			if (WorkflowManager.getWorkflowID(workflowClass).equals(businessId))
				return workflowClass;
		return null;
	}

	/** The state with the keyword of the active definition of the doctoral workflow with the business ID, or null. */
	public static WorkflowState getWorkflowState(String businessId, String keyword) {
		Class<? extends IWorkflow> workflowClass = getWorkflowClass(businessId);
		return workflowClass == null ? null : getWorkflowState(workflowClass, keyword);
	}

	@Override
	protected String getStageID() {
		// The whole process and each of its parts share this stage ID.
		return "ProcessoDoutoramento";
	}
}
