/*
 * Defines the approval workflow for a request to cancel a course-unit enrolment, and tells the
 * workflow framework how to load the request an instance refers to. defineWorkflow registers a
 * student profile and a staff profile, one initial state and three final ones. All three actions
 * hang on the submitted state, so a single action ends the request. Each action moves to its final
 * state and e-mails the other party: staff decisions notify the student, and the student's
 * withdrawal notifies staff. The remaining overrides return fixed identifiers, the version
 * counter, and null for flows and rule groups.
 */
package pt.bratevex.alratro.workflows.AnulacaoInscricaoUC;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.objects.flow.FlowDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;
import pt.bratevex.dif.workflow.AbstractWorkflow;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * The request of a student to cancel his enrolment in a course unit (business object: PedidoAnulaInscUc, by its id).
 * The request starts submitted; the student may withdraw it while it is pending, the academic services accept or
 * refuse it.
 */
@IoCBindingID(value = AnulacaoInscricaoUCWorkflow.ID)
public class AnulacaoInscricaoUCWorkflow extends AbstractWorkflow {

	/**
	 * Used both as the IoC binding value and as the business ID parameter that getBusinessIDParam
	 * returns.
	 */
	public static final String ID = "anulacaoInscricaoUCWorkflow";

	public static final String PEDIDO_SUBMETIDO = "PEDIDO_SUBMETIDO";
	public static final String PEDIDO_ACEITE = "PEDIDO_ACEITE";
	public static final String PEDIDO_RECUSADO = "PEDIDO_RECUSADO";
	public static final String PEDIDO_CANCELADO = "PEDIDO_CANCELADO";

	public static final String ACTION_ACEITAR_PEDIDO = "ACTION_ACEITAR_PEDIDO";
	public static final String ACTION_RECUSAR_PEDIDO = "ACTION_RECUSAR_PEDIDO";
	public static final String ACTION_CANCELAR_PEDIDO = "ACTION_CANCELAR_PEDIDO";

	/**
	 * Template used as both the subject and the body of every notification below.
	 */
	public static final String TITULO_EMAIL = "${state_name}";

	/**
	 * Public, static and not final; getCurrentBusinessVersion returns whatever value this field
	 * holds at the time of the call.
	 */
	public static Long businessVersion = 1L;

	@Override
	public WorkflowDefinition defineWorkflow(WorkflowDefinition workflow) throws WorkflowException {
		ProfileDefinition aluno = addUserProfile(AlunoAnulacaoInscricaoUCWorkflowProfile.class, workflow);
		ProfileDefinition funcionario = addUserProfile(FuncionarioAnulacaoInscricaoUCWorkflowProfile.class, workflow);

		StateDefinition submetido = workflow.addStateInitial("Pedido | Submetido", PEDIDO_SUBMETIDO);
		// The boolean flag is true only for the accepted outcome; the refused and cancelled states
		// pass false.
		StateDefinition aceite = workflow.addStateFinal("Pedido | Aceite", PEDIDO_ACEITE, true);
		StateDefinition recusado = workflow.addStateFinal("Pedido | Recusado", PEDIDO_RECUSADO, false);
		StateDefinition cancelado = workflow.addStateFinal("Pedido | Cancelado", PEDIDO_CANCELADO, false);

		StateActionDefinition aceitar = submetido.addAction(ACTION_ACEITAR_PEDIDO, "Aceitar pedido", true).bindToProfiles(funcionario);
		aceitar.addItemNewState(aceite);
		aceitar.addItemSendEmail(TITULO_EMAIL, "${state_name}").addTargetProfiles(aluno);

		// Uses a longer addAction overload than the other two actions, passing two nulls and two
		// extra true flags.
		StateActionDefinition recusar = submetido.addAction(ACTION_RECUSAR_PEDIDO, "Recusar pedido", null, null, true, true).bindToProfiles(funcionario);
		recusar.addItemNewState(recusado);
		recusar.addItemSendEmail(TITULO_EMAIL, "${state_name}").addTargetProfiles(aluno);

		// Bound to the student rather than staff, and notifies staff: the reverse of the two
		// decisions above.
		StateActionDefinition cancelar = submetido.addAction(ACTION_CANCELAR_PEDIDO, "Cancelar pedido", true).bindToProfiles(aluno);
		cancelar.addItemNewState(cancelado);
		cancelar.addItemSendEmail(TITULO_EMAIL, "${state_name}").addTargetProfiles(funcionario);

		return workflow;
	}

	@Override
	public String getApplicationID() {
		return "netpa";
	}

	@Override
	public String getBusinessIDParam() {
		return ID;
	}

	/** The request with the id, with its enrolment. */
	@Override
	public IBeanAttributes getBusinessObject(String businessID) throws DataSetException {
		// The left outer join keeps the request in the result even when it has no linked enrolment
		// row.
		return PedidoAnulaInscUc.getDataSetInstance().query().equals("id", businessID)
				.addJoin(PedidoAnulaInscUc.FK().inscri(), JoinType.LEFT_OUTER_JOIN).singleValue();
	}

	@Override
	public Long getCurrentBusinessVersion() {
		return businessVersion;
	}

	@Override
	public List<FlowDescriptor> getFlows() {
		return null;
	}

	@Override
	public String getName() {
		return "Pedido de anulação de inscrição a unidade curricular";
	}

	@Override
	public List<RuleGroupDescriptor> getRulesGroups() {
		return null;
	}
}
