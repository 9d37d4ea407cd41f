/*
 * Defines the credit-recognition workflow for curricular-unit requests as a state machine for the
 * workflow engine, and supplies the data the engine and its pages need while an instance runs.
 * defineWorkflow builds the states, the actions allowed in each, the profiles bound to them, the
 * process flows each action runs, the next state and the notification emails. Each email body
 * names a template as a ${key} placeholder, and getContextParameters loads that template from
 * configuration under the same key; it also computes the payment deadline that the timed annulment
 * action reads. getBusinessObject loads the request with its student, course and type, and
 * getInstanceSummaryDetails and parseParametersForActionExecution turn that request into labelled
 * summary rows and action parameters. getWorkflowStates selects stored states by ID and
 * businessVersion, and the payment-deadline lookup matches action-log entries by state and action
 * keyword, so those values tie this class to persisted data.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowStateActionLog;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.definitions.SummaryItemDefinition;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.workflow.IWorkflowPresentation;
import pt.bratevex.dif.rules.objects.flow.FlowDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;
import pt.bratevex.dif.workflow.AbstractWorkflow;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ActionListItemDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * Registers the workflow under ID. getBusinessIDParam returns the same string, and
 * getWorkflowStates uses it to filter stored states, so changing it detaches this class from
 * states already stored under the old value.
 */
@IoCBindingID(value = PedidoCreditacaoWorkflow.ID)
public class PedidoCreditacaoWorkflow extends AbstractWorkflow implements IWorkflowPresentation {
	/**
	 * ACTION_-prefixed constants are the first argument to the add*Action calls and identify
	 * actions; the unprefixed constants are the labels passed as the second argument. Several
	 * pairs hold the same text, e.g. ACTION_ACEITAR_PEDIDO and ACEITAR_PEDIDO are both "Aceitar
	 * Pedido".
	 */
	public final static String		ACEITAR_ENVIAR_COMISSAO				= "Aceitar e enviar para a Comissão";
	public final static String		ACEITAR_PARCIALMENTE_PEDIDO			= "Aceitar parcialmente Pedido";
	public final static String		ACEITAR_PEDIDO						= "Aceitar Pedido";
	/**
	 * Besides naming the accept-and-send action at s2, this exact text is the keyword
	 * getContextParameters searches the action log for, so editing the value also changes which
	 * logged executions that lookup matches.
	 */
	public final static String		ACTION_ACEITAR_ENVIAR_COMISSAO		= "Aceitar e enviar para Comissão";
	public final static String		ACTION_ACEITAR_PARCIALMENTE_PEDIDO	= "ACTION_ACEITAR_PARCIALMENTE_PEDIDO";
	public final static String		ACTION_ACEITAR_PEDIDO				= "Aceitar Pedido";
	public final static String		ACTION_ANULAR_PEDIDO				= "Anular pedido";
	public final static String		ACTION_APROVAR						= "Aprovar Pedido";
	public final static String		ACTION_APROVAR_S_ATA				= "ACTION_APROVAR_S_ATA";
	public final static String		ACTION_INVALIDAR_SA					= "ACTION_INVALIDAR_SA";
	public final static String		ACTION_LANCAMENTO_CREDITACOES		= "Enviar para o CTC";
	public final static String		ACTION_LANCAMENTO_CREDITACOES_S_ATA	= "ACTION_LANCAMENTO_CREDITACOES_S_ATA";
	public final static String		ACTION_NAO_PODE_ACEITAR_PEDIDOS		= "AlunoNaoPodeAceitarPedidos";
	public final static String		ACTION_PEDIR_ALTERACOES				= "Pedir alteracoes";
	public final static String		ACTION_PODE_ACEITAR_PEDIDOS			= "AlunoPodeAceitarPedidos";
	public final static String		ACTION_REABRIR_PEDIDO				= "Reabrir Pedido";
	public final static String		ACTION_REABRIR_PEDIDO_RECUSA		= "Reabrir Pedido Recusa";
	public final static String		ACTION_REABRIR_PEDIDO_RECUSA_ALUNO	= "Reabrir Pedido Apos Recusa Aluno";
	public final static String		ACTION_RECUSAR_ALUNO				= "Recusar Pedido Aluno";
	public final static String		ACTION_RECUSAR_COMISSAO				= "Recusar Pedido Comissao";
	public final static String		ACTION_RECUSAR_CTC					= "Recusar Pedido CTC";
	public final static String		ACTION_RECUSAR_PEDIDO				= "Recusar Pedido";
	public final static String		ACTION_REPROVAR						= "Reaprovar processo";
	public final static String		ACTION_SA_NAO_VALIDA_PEDIDO			= "ACTION_SA_NAO_VALIDA_PEDIDO";
	public final static String		ACTION_SA_VALIDA_PEDIDO				= "ACTION_SA_VALIDA_PEDIDO";
	public final static String		ACTION_SUBMETER_PEDIDO				= "Submeter Pedido";
	public final static String		ACTION_SUBMETER_PEDIDO_ALTERACOES	= "Submeter Pedido Alteracoes";
	public final static String		ACTION_SUBMETER_PEDIDO_FUNC			= "ACTION_SUBMETER_PEDIDO_FUNC";
	public final static String		ACTION_VALIDACAO_PEDIDO				= "ACTION_VALIDACAO_PEDIDO";
	public final static String		ACTION_VERIFICACAO_PAGAMENTO		= "Verificação do pagamento";
	public final static String		ACTION_VERIFICACAO_PAGAMENTO_DIAS	= "ACTION_VERIFICACAO_PAGAMENTO_DIAS";
	public final static String		ANULAR_PEDIDO						= "Anular pedido";
	public final static String		APROVAR								= "Aprovar Pedido";
	public final static String		ENVIAR_PEDIDO						= "Enviar Pedido";
	public static final String		ID									= "pedidoCreditacaoWorkflow";
	public final static String		LANCAMENTO_CREDITACOES				= "Enviar para o CTC";
	/**
	 * State keywords passed to addState, addStateInitial and addStateFinal.
	 * getInstanceSummaryDetails compares the current state's keyword against several of them to
	 * decide whether change links are shown.
	 */
	public final static String		PEDIDO_AGUARDA_ACEITACAO_ALUNO		= "PEDIDO_AGUARDA_ACEITACAO_ALUNO";
	public final static String		PEDIDO_AGUARDA_PAGAMENTO			= "PEDIDO_AGUARDA_PAGAMENTO";
	public final static String		PEDIDO_AGUARDA_VALIDACAO_SA			= "PEDIDO_AGUARDA_VALIDACAO_SA";
	public final static String		PEDIDO_ANULADO						= "PEDIDO_ANULADO";
	public final static String		PEDIDO_APROVADO						= "PEDIDO_APROVADO";
	public final static String		PEDIDO_EM_ANALISE_COMISSAO			= "PEDIDO_EM_ANALISE_COMISSAO";
	public final static String		PEDIDO_EM_ANALISE_CTC				= "PEDIDO_EM_ANALISE_CTC";
	public final static String		PEDIDO_EM_PREENCHIMENTO				= "PEDIDO_EM_PREENCHIMENTO";
	public final static String		PEDIDO_NECESSITA_REVISAO			= "PEDIDO_NECESSITA_REVISAO";
	public final static String		PEDIDO_RECUSADO						= "PEDIDO_RECUSADO";
	public final static String		PEDIDO_RECUSADO_ALUNO					= "PEDIDO_RECUSADO_ALUNO";
	public final static String		PEDIDO_SUBMETIDO					= "PEDIDO_SUBMETIDO";
	public final static String		PEDIR_ALTERACOES					= "Solicitar Alterações do Pedido";
	public final static String		REABRIR_PEDIDO						= "Reabrir Pedido";
	public final static String		RECUSAR								= "Recusar Pedido";
	public final static String		RECUSAR_PEDIDO						= "Recusar Pedido";
	public final static String		REPRROVAR							= "Reenviar para Comissão";
	public final static String		SUBMETER_PEDIDO						= "Submeter Pedido";
	public final static String		VERIFICACAO_ACEITACAO				= "VERIFICACAO_ACEITACAO";
	public final static String		VERIFICACAO_DIAS_PAGAMENTO			= "Verificação de dias em pagamento";
	public final static String		VERIFICACAO_VALIDACAO_SA			= "VERIFICACAO_VALIDACAO_SA";

	/**
	 * Subject used for every notification in defineWorkflow: a ${state_name} placeholder rather
	 * than fixed text; getContextParameters does not put a state_name entry.
	 */
	public final static String		tituloEmail							= "${state_name}";
	/**
	 * Each notification key is used twice: as the key under which getContextParameters stores the
	 * configured template, and wrapped as ${key} in the body of the matching addItemSendEmail.
	 * Because both uses read the same constant, each body stays paired with its template.
	 */
	private static final String		notificacaoAguardaDecisaoAluno		= "notificacaoAguardaDecisaoAluno";
	private static final String		notificacaoAguardaPagamento			= "notificacaoAguardaPagamento";
	private static final String		notificacaoAguardaValidacaoSA		= "notificacaoAguardaValidacaoSA";
	private static final String		notificacaoCorrecoesPedidas			= "notificacaoCorrecoesPedidas";
	private static final String		notificacaoPagamentoConcluido		= "notificacaoPagamentoConcluido";
	private static final String		notificacaoPedidoAceite				= "notificacaoPedidoAceite";
	private static final String		notificacaoPedidoAnulado			= "notificacaoPedidoAnulado";
	private static final String		notificacaoPedidoAnuladoAutomaticamente = "notificacaoPedidoAnuladoAutomaticamente";
	private static final String		notificacaoPedidoAprovado			= "notificacaoPedidoAprovado";
	private static final String		notificacaoPedidoInvalidado			= "notificacaoPedidoInvalidado";
	private static final String		notificacaoPedidoReaberto			= "notificacaoPedidoReaberto";
	private static final String		notificacaoPedidoRecusado			= "notificacaoPedidoRecusado";
	private static final String		notificacaoPedidoRecusadoAluno		= "notificacaoPedidoRecusadoAluno";
	private static final String		notificacaoPedidoReprovado			= "notificacaoPedidoReprovado";
	private static final String		notificacaoPedidoValidado			= "notificacaoPedidoValidado";
	private static final String		notificacaoResubmissaoCreditacao	= "notificacaoResubmissaoCreditacao";

	private static final String		notificacaoSubmissaoCTC				= "notificacaoSubmissaoCTC";

	private static final String		notificacaoSubmissaoCreditacao		= "notificacaoSubmissaoCreditacao";

	/**
	 * Version of this definition. getCurrentBusinessVersion returns it, and getWorkflowStates
	 * compares its string form ("78") with the stored BUSINESSVERSION, so states saved under any
	 * other version are not returned.
	 */
	public static Long				businessVersion						= 78L;

	/**
	 * Returns the stored WorkflowState rows whose linked workflow has business class id equal to
	 * ID and business version equal to the current businessVersion.
	 */
	public static List<WorkflowState> getWorkflowStates() throws DataSetException {

		return WorkflowState.getDataSetInstance().query()
				.equals(WorkflowState.FK().workflow().BUSINESSCLASSID(), ID)
				.equals(WorkflowState.FK().workflow().BUSINESSVERSION(), PedidoCreditacaoWorkflow.businessVersion.toString())
				.asList();

	}

	/**
	 * Localized message map for the given language; getInstanceSummaryDetails reads its row labels
	 * and link texts from it.
	 */
	public static Map<String, String> getApplicationMessages(String language) {
		return DeGreeALRATROApplication.getMessages(language);
	}

	/**
	 * Builds the graph on the given definition and returns that same object. Either the student
	 * submits (s1→s2), or staff submit and validate directly (s1→s4). From s2, staff may ask for
	 * changes (s2→s3, after which the student resubmits to s2), annul the request (s2→s9) or
	 * accept it (s2→s4). Payment is checked automatically (s4→s5), or the request is annulled
	 * after the deadline. The commission sends the request to the CTC (s5→s6) or refuses it
	 * (s5→s8). The CTC approves it (s6→s10), sends it back (s6→s5) or refuses it (s6→s8).
	 * Acceptance and validation then lead to s7.
	 */
	@Override
	public WorkflowDefinition defineWorkflow(WorkflowDefinition workflow) throws WorkflowException {

		// Profiles are registered first because every action below binds to at least one of them,
		// and every email targets them.
		ProfileDefinition funcionarioPedidoWorkflowProfile = addUserProfile(FuncionarioPedidoCreditacaoWorkflowProfile.class, workflow);
		ProfileDefinition alunoPedidoWorkflowProfile = addUserProfile(AlunoPedidoCreditacaoWorkflowProfile.class, workflow);
		ProfileDefinition membroComissaoPedidoCreditacaoWorkflowProfile = addUserProfile(MembroComissaoPedidoCreditacaoWorkflowProfile.class, workflow);
		ProfileDefinition membroCTCPedidoCreditacaoWorkflowProfile = addUserProfile(MembroCTCPedidoCreditacaoWorkflowProfile.class, workflow);

		// ################################# STATES ###########################################
		StateDefinition s1 = workflow.addStateInitial("Pedido | Em preenchimento", PEDIDO_EM_PREENCHIMENTO);
		StateDefinition s2 = workflow.addState("Pedido | Submetido", PEDIDO_SUBMETIDO);
		StateDefinition s3 = workflow.addState("Pedido | Necessita revisão", PEDIDO_NECESSITA_REVISAO);
		StateDefinition s4 = workflow.addState("Pedido | Aguarda Pagamento", PEDIDO_AGUARDA_PAGAMENTO);
		StateDefinition s5 = workflow.addState("Pedido | Em análise (Comissão)", PEDIDO_EM_ANALISE_COMISSAO);
		StateDefinition s6 = workflow.addState("Pedido | Em análise (CTC)", PEDIDO_EM_ANALISE_CTC);

		// Of the four final states (s7, s8, s9, s12), only PEDIDO_APROVADO passes true as the
		// boolean argument of addStateFinal.
		StateDefinition s7 = workflow.addStateFinal("Pedido | Finalizado", PEDIDO_APROVADO, true);
		StateDefinition s8 = workflow.addStateFinal("Pedido | Recusado", PEDIDO_RECUSADO, false);
		StateDefinition s9 = workflow.addStateFinal("Pedido | Anulado", PEDIDO_ANULADO, false);
		// s10 and s13 carry only automatic actions, so they act as branching points decided by
		// rules rather than by users.
		StateDefinition s10 = workflow.addState("Pedido | Verificação de aceitação", VERIFICACAO_ACEITACAO);

		StateDefinition s11 = workflow.addState("Pedido | Aguarda aceitação (Aluno)", PEDIDO_AGUARDA_ACEITACAO_ALUNO);

		StateDefinition s13 = workflow.addState("Pedido | Verificação de validação SA", VERIFICACAO_VALIDACAO_SA);
		StateDefinition s14 = workflow.addState("Pedido | Aguarda validação Serviços Académicos", PEDIDO_AGUARDA_VALIDACAO_SA);
		StateDefinition s12 = workflow.addStateFinal("Pedido | Recusado (Aluno)", PEDIDO_RECUSADO_ALUNO, false);

		// ################################# ACTIONS AND TRANSITIONS ###########################################
		StateActionDefinition actionSubmeterPedido = s1.addAction(ACTION_SUBMETER_PEDIDO, SUBMETER_PEDIDO, false).bindToProfiles(alunoPedidoWorkflowProfile);
		// Student submission runs the submissaoPedido flow and stops at s2 for staff review.
		actionSubmeterPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.submissaoPedido");
		actionSubmeterPedido.addItemNewState(s2);
		// The submission email goes to both the student and the staff profiles.
		actionSubmeterPedido.addItemSendEmail(tituloEmail, "${" + notificacaoSubmissaoCreditacao + "}").addTargetProfiles(alunoPedidoWorkflowProfile, funcionarioPedidoWorkflowProfile);

		// Resubmission after requested changes runs the same submission flow and returns to s2,
		// but sends the resubmission template instead.
		StateActionDefinition actionResubmeterPedido = s3.addAction(ACTION_SUBMETER_PEDIDO_ALTERACOES, SUBMETER_PEDIDO, false).bindToProfiles(alunoPedidoWorkflowProfile);
		actionResubmeterPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.submissaoPedido");
		actionResubmeterPedido.addItemNewState(s2);
		actionResubmeterPedido.addItemSendEmail(tituloEmail, "${" + notificacaoResubmissaoCreditacao + "}").addTargetProfiles(alunoPedidoWorkflowProfile, funcionarioPedidoWorkflowProfile);

		// Staff-created requests skip the s2 review: they run submissaoPedido and then validar, go
		// straight to s4, and send no email. This path never executes
		// ACTION_ACEITAR_ENVIAR_COMISSAO in s2, so getContextParameters finds no log entry for it
		// and sets no payment deadline.
		StateActionDefinition actionSubmeterPedidoFunc = s1.addAction(ACTION_SUBMETER_PEDIDO_FUNC, ENVIAR_PEDIDO, false).bindToProfiles(funcionarioPedidoWorkflowProfile);
		actionSubmeterPedidoFunc.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.submissaoPedido");
		actionSubmeterPedidoFunc.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validar");
		actionSubmeterPedidoFunc.addItemNewState(s4);

		StateActionDefinition actionPedirAlteracoes = s2.addAction(ACTION_PEDIR_ALTERACOES, PEDIR_ALTERACOES, true).bindToProfiles(funcionarioPedidoWorkflowProfile);
		actionPedirAlteracoes.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.pedirAlteracoes");
		actionPedirAlteracoes.addItemNewState(s3);
		actionPedirAlteracoes.addItemSendEmail(tituloEmail, "${" + notificacaoCorrecoesPedidas + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// Accepting a submission runs the validar flow and moves the request to s4 to await
		// payment. The logged time of this action is the starting point of the payment deadline in
		// getContextParameters.
		StateActionDefinition actionValidacaoPedido = s2.addAction(ACTION_ACEITAR_ENVIAR_COMISSAO, ACEITAR_ENVIAR_COMISSAO, true).bindToProfiles(funcionarioPedidoWorkflowProfile);
		actionValidacaoPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validar");
		actionValidacaoPedido.addItemNewState(s4);
		actionValidacaoPedido.addItemSendEmail(tituloEmail, "${" + notificacaoAguardaPagamento + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// Manual annulment by staff from s2 and the timed annulment below both run anular and end
		// in s9; they differ only in the email template.
		StateActionDefinition actionAnulacaoPedido = s2.addAction(ACTION_ANULAR_PEDIDO, ANULAR_PEDIDO, true).bindToProfiles(funcionarioPedidoWorkflowProfile);
		actionAnulacaoPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.anular");
		actionAnulacaoPedido.addItemNewState(s9);
		actionAnulacaoPedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAnulado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// Timed annulment is scheduled against the context variable limiteDiasEsperaPagamento,
		// with arguments 1L and true, and ends in s9. getContextParameters sets that variable only
		// when the payment-days check is enabled, a day count is configured and an accept-and-send
		// log entry exists.
		StateActionDefinition actionVerificarPedidoAnulado = s4.addTriggeredAction(ACTION_VERIFICACAO_PAGAMENTO_DIAS, VERIFICACAO_DIAS_PAGAMENTO).onDaysAfterContextVar("limiteDiasEsperaPagamento", 1L, true);
		actionVerificarPedidoAnulado.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.anular");
		actionVerificarPedidoAnulado.addItemNewState(s9);
		actionVerificarPedidoAnulado.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAnuladoAutomaticamente + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// Automatic action guarded by the verificarPagamento rule. When the rule holds, the
		// request moves to the commission (s5) and the student and commission members are
		// notified. It runs no flow of its own.
		StateActionDefinition actionVerificarPagamento = s4.addAutoAction(ACTION_VERIFICACAO_PAGAMENTO, ACTION_VERIFICACAO_PAGAMENTO, "NETPA.PedidoCreditacaoUCProcessRules.verificarPagamento");
		actionVerificarPagamento.addItemNewState(s5);
		actionVerificarPagamento.addItemSendEmail(tituloEmail, "${" + notificacaoPagamentoConcluido + "}").addTargetProfiles(alunoPedidoWorkflowProfile, membroComissaoPedidoCreditacaoWorkflowProfile);

		// The two "Enviar para o CTC" actions share a label and are guarded by the
		// comissaoCarregaAta rule and by its negation (the leading "!"), so that rule's outcome
		// picks the variant. Only this variant also runs validarAtaComissao after validacaoPedido.
		StateActionDefinition actionLancamentoCreditacoes = s5.addAction(ACTION_LANCAMENTO_CREDITACOES, LANCAMENTO_CREDITACOES, null, "NETPA.PedidoCreditacaoUCProcessRules.comissaoCarregaAta", false, false).bindToProfiles(membroComissaoPedidoCreditacaoWorkflowProfile);
		actionLancamentoCreditacoes.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoPedido"); // entrada
		// pedidos
		// CTC
		actionLancamentoCreditacoes.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validarAtaComissao");
		actionLancamentoCreditacoes.addItemNewState(s6);
		actionLancamentoCreditacoes.addItemSendEmail(tituloEmail, "${" + notificacaoSubmissaoCTC + "}").addTargetProfiles(alunoPedidoWorkflowProfile, membroCTCPedidoCreditacaoWorkflowProfile);

		StateActionDefinition actionLancamentoCreditacoesSemAta = s5.addAction(ACTION_LANCAMENTO_CREDITACOES_S_ATA, LANCAMENTO_CREDITACOES, null, "!NETPA.PedidoCreditacaoUCProcessRules.comissaoCarregaAta", false, true).bindToProfiles(membroComissaoPedidoCreditacaoWorkflowProfile);
		actionLancamentoCreditacoesSemAta.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoPedido"); // entrada
		// pedidos
		// CTC
		actionLancamentoCreditacoesSemAta.addItemNewState(s6);
		actionLancamentoCreditacoesSemAta.addItemSendEmail(tituloEmail, "${" + notificacaoSubmissaoCTC + "}").addTargetProfiles(alunoPedidoWorkflowProfile, membroCTCPedidoCreditacaoWorkflowProfile);

		// Refusal by the commission, like refusal by the CTC below, runs recusarPedido before
		// gerarAtaPedido and ends in the final refused state s8.
		StateActionDefinition actionRecusarPedidoComissao = s5.addAction(ACTION_RECUSAR_COMISSAO, RECUSAR_PEDIDO, true).bindToProfiles(membroComissaoPedidoCreditacaoWorkflowProfile);
		actionRecusarPedidoComissao.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.recusarPedido");
		actionRecusarPedidoComissao.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.gerarAtaPedido");
		actionRecusarPedidoComissao.addItemNewState(s8);
		actionRecusarPedidoComissao.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoRecusado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// Sends the request back from the CTC to the commission without running any flow; only the
		// state changes, and emails go to the student and commission members.
		StateActionDefinition actionReaprovarProcesso = s6.addAction(ACTION_REPROVAR, REPRROVAR, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile);
		actionReaprovarProcesso.addItemNewState(s5);
		actionReaprovarProcesso.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoReprovado + "}").addTargetProfiles(alunoPedidoWorkflowProfile, membroComissaoPedidoCreditacaoWorkflowProfile);

		// CTC approval adds its flows in this order: validacaoPedido, validarAtaCTC,
		// validacaoItens, aprovarPedido, gerarAtaPedido. The target s10 is not final; its rules
		// decide whether the student must still accept.
		StateActionDefinition actionAprovarPedido = s6.addAction(ACTION_APROVAR, APROVAR, null, "NETPA.PedidoCreditacaoUCProcessRules.ctcCarregaAta", false, false).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile);
		actionAprovarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoPedido");
		actionAprovarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validarAtaCTC");
		actionAprovarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoItens");
		actionAprovarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.aprovarPedido");
		actionAprovarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.gerarAtaPedido");
		actionAprovarPedido.addItemNewState(s10);
		actionAprovarPedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAprovado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// The variant guarded by the negated ctcCarregaAta rule adds the same flows minus
		// validarAtaCTC.
		StateActionDefinition actionAprovarPedidoSemAta = s6.addAction(ACTION_APROVAR_S_ATA, APROVAR, null, "!NETPA.PedidoCreditacaoUCProcessRules.ctcCarregaAta", false, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile);
		actionAprovarPedidoSemAta.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoPedido");
		actionAprovarPedidoSemAta.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoItens");
		actionAprovarPedidoSemAta.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.aprovarPedido");
		actionAprovarPedidoSemAta.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.gerarAtaPedido");
		actionAprovarPedidoSemAta.addItemNewState(s10);
		actionAprovarPedidoSemAta.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAprovado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		StateActionDefinition actionRecusarPedidoCTC = s6.addAction(ACTION_RECUSAR_CTC, RECUSAR_PEDIDO, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile);
		actionRecusarPedidoCTC.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.recusarPedido");
		actionRecusarPedidoCTC.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.gerarAtaPedido");
		actionRecusarPedidoCTC.addItemNewState(s8);
		actionRecusarPedidoCTC.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoRecusado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		// s10 branches on two rules. alunoPodeAceitar sends the request to s11 and notifies the
		// student; alunoNaoPodeAceitar ends it directly in the approved state s7 and sends no
		// email.
		StateActionDefinition alunoPodeAceitarPedidos = s10.addAutoAction(ACTION_PODE_ACEITAR_PEDIDOS, "Aluno pode aceitar pedidos", "NETPA.PedidoCreditacaoUCProcessRules.alunoPodeAceitar");
		alunoPodeAceitarPedidos.addItemNewState(s11);
		alunoPodeAceitarPedidos.addItemSendEmail(tituloEmail, "${" + notificacaoAguardaDecisaoAluno + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		StateActionDefinition alunoNaoPodeAceitarPedidos = s10.addAutoAction(ACTION_NAO_PODE_ACEITAR_PEDIDOS, "Aluno nao pode aceitar pedidos", "NETPA.PedidoCreditacaoUCProcessRules.alunoNaoPodeAceitar");
		alunoNaoPodeAceitarPedidos.addItemNewState(s7);

		// Full acceptance runs only aprovarPedidoAluno. Partial acceptance, below, is tied to the
		// AceitacaoParcialUC stage and runs validacaoAprovacaoParcial first. Both lead to s13.
		StateActionDefinition actionAceitarPedido = s11.addAction(ACTION_ACEITAR_PEDIDO, ACEITAR_PEDIDO, false).bindToProfiles(alunoPedidoWorkflowProfile);
		actionAceitarPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.aprovarPedidoAluno");
		actionAceitarPedido.addItemNewState(s13);
		actionAceitarPedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAceite + "}").addTargetProfiles(funcionarioPedidoWorkflowProfile);

		StateActionDefinition actionAceitarParcialmentePedido = s11.addAction(ACTION_ACEITAR_PARCIALMENTE_PEDIDO, ACEITAR_PARCIALMENTE_PEDIDO, false).bindToOnExecuteStage("AceitacaoParcialUC").bindToProfiles(alunoPedidoWorkflowProfile);
		actionAceitarParcialmentePedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.validacaoAprovacaoParcial");
		actionAceitarParcialmentePedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.aprovarPedidoAluno");
		actionAceitarParcialmentePedido.addItemNewState(s13);
		actionAceitarParcialmentePedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoAceite + "}").addTargetProfiles(funcionarioPedidoWorkflowProfile);

		// Student refusal runs no flow and goes to s13, like acceptance. The reopen action from s7
		// clears the logged executions of this action.
		StateActionDefinition actionRecusarPedido = s11.addAction(ACTION_RECUSAR_PEDIDO, RECUSAR_PEDIDO, true).bindToProfiles(alunoPedidoWorkflowProfile);
		actionRecusarPedido.addItemNewState(s13);
		actionRecusarPedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoRecusadoAluno + "}").addTargetProfiles(funcionarioPedidoWorkflowProfile);

		// s13 branches on two rules. If saValidaPedido holds, the request waits in s14 for
		// validation by the academic services; if saNaoValidaPedido holds, it ends in s7 with no
		// email.
		StateActionDefinition funcionarioValidaPedido = s13.addAutoAction(ACTION_SA_VALIDA_PEDIDO, "Existe validação SA", "NETPA.PedidoCreditacaoUCProcessRules.saValidaPedido");
		funcionarioValidaPedido.addItemNewState(s14);
		funcionarioValidaPedido.addItemSendEmail(tituloEmail, "${" + notificacaoAguardaValidacaoSA + "}").addTargetProfiles(funcionarioPedidoWorkflowProfile, alunoPedidoWorkflowProfile);

		StateActionDefinition funcionarioNaoValidaPedido = s13.addAutoAction(ACTION_SA_NAO_VALIDA_PEDIDO, "Não existe validação SA", "NETPA.PedidoCreditacaoUCProcessRules.saNaoValidaPedido");
		funcionarioNaoValidaPedido.addItemNewState(s7);

		// Staff validation runs aprovarPedidoFuncionario and finishes in s7. Invalidation, the
		// next action, returns the request to the CTC in s6 with no flow.
		StateActionDefinition validacaoPedidoSA = s14.addAction(ACTION_VALIDACAO_PEDIDO, "Validar pedido", false).bindToProfiles(funcionarioPedidoWorkflowProfile);
		validacaoPedidoSA.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.aprovarPedidoFuncionario");
		validacaoPedidoSA.addItemNewState(s7);
		validacaoPedidoSA.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoValidado + "}").addTargetProfiles(alunoPedidoWorkflowProfile);

		StateActionDefinition recusarPedidoSA = s14.addAction(ACTION_INVALIDAR_SA, "Invalidar pedido", true).bindToProfiles(funcionarioPedidoWorkflowProfile);
		recusarPedidoSA.addItemNewState(s6);
		recusarPedidoSA.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoInvalidado + "}").addTargetProfiles(membroCTCPedidoCreditacaoWorkflowProfile);

		// ################################# REABRIR PEDIDO ###########################################
		StateActionDefinition actionReabrirPedido = s7.addAction(ACTION_REABRIR_PEDIDO, REABRIR_PEDIDO, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile, funcionarioPedidoWorkflowProfile);
		actionReabrirPedido.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.reabrirPedido");
		actionReabrirPedido.addItemNewState(s6);
		actionReabrirPedido.addItemClearStateActionExecutionLog(actionRecusarPedido);
		actionReabrirPedido.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoReaberto + "}").addTargetProfiles(membroCTCPedidoCreditacaoWorkflowProfile);

		// Reopening a refused request (s8) uses the same flow, target state and email as reopening
		// from s7.
		StateActionDefinition actionReabrirPedidoAposRecusa = s8.addAction(ACTION_REABRIR_PEDIDO_RECUSA, REABRIR_PEDIDO, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile, funcionarioPedidoWorkflowProfile);
		actionReabrirPedidoAposRecusa.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.reabrirPedido");
		actionReabrirPedidoAposRecusa.addItemNewState(s6);

		actionReabrirPedido.addItemClearStateActionExecutionLog(actionRecusarPedido);
		actionReabrirPedidoAposRecusa.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoReaberto + "}").addTargetProfiles(membroCTCPedidoCreditacaoWorkflowProfile);

		// Reopening from the student-refused final state s12 follows the same pattern.
		StateActionDefinition actionReabrirPedidoAposRecusaAluno = s12.addAction(ACTION_REABRIR_PEDIDO_RECUSA_ALUNO, REABRIR_PEDIDO, true).bindToProfiles(membroCTCPedidoCreditacaoWorkflowProfile, funcionarioPedidoWorkflowProfile);
		actionReabrirPedidoAposRecusaAluno.addItemExecuteFlow("NETPA.PedidoCreditacaoUCProcessFlow.reabrirPedido");
		actionReabrirPedidoAposRecusaAluno.addItemNewState(s6);

		actionReabrirPedido.addItemClearStateActionExecutionLog(actionRecusarPedido);
		actionReabrirPedidoAposRecusaAluno.addItemSendEmail(tituloEmail, "${" + notificacaoPedidoReaberto + "}").addTargetProfiles(membroCTCPedidoCreditacaoWorkflowProfile);

		// ################################# WORKFLOW CONFIGURATION ###########################################
		workflow.setStageID("PedidoCreditacaoWorkflowStage");
		return workflow;
	}

	@Override
	public String getApplicationID() {
		return "degreesiges";
	}

	@Override
	public String getBusinessIDParam() {
		return ID;
	}

	/**
	 * Loads the request whose id equals businessID. It uses left outer joins for the student, the
	 * student's person, the student's id and the course, a NORMAL join for the request type, and
	 * singleValue for the single match. The navigation in getInstanceSummaryDetails and
	 * parseParametersForActionExecution (student code, person name, course) follows these joined
	 * associations.
	 */
	@Override
	public IBeanAttributes getBusinessObject(String businessID) throws DataSetException {
		PedidoCreditacao result = (PedidoCreditacao) PedidoCreditacao.getDataSetInstance().query()
				.equals("id", businessID)
				.addJoin(PedidoCreditacao.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCreditacao.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCreditacao.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCreditacao.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(), JoinType.NORMAL).singleValue();

		return result;
	}

	/**
	 * Builds the case-insensitive variable map for an instance. It holds eighteen notification
	 * templates from DeGreeCreditacaoUCAlunosConfiguration, each under the key its email body
	 * references as ${key}, plus the payment deadline when one applies. Configuration and data
	 * errors are rethrown as RuntimeException, so a failure aborts the caller instead of returning
	 * a partial map.
	 */
	@Override
	public CaseInsensitiveHashMap<Object> getContextParameters(WorkflowAPIInstance instance) {
		CaseInsensitiveHashMap<Object> params = new CaseInsensitiveHashMap<Object>();

		try {
			params.put(notificacaoSubmissaoCreditacao, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoSubmissaoCreditacao());
			params.put(notificacaoSubmissaoCTC, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoSubmissaoCTC());
			params.put(notificacaoResubmissaoCreditacao, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoResubmissaoCreditacao());
			params.put(notificacaoAguardaPagamento, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoAguardaPagamento());
			params.put(notificacaoCorrecoesPedidas, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoCorrecoesPedidas());
			params.put(notificacaoPagamentoConcluido, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPagamentoConcluido());
			params.put(notificacaoPedidoAnulado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoAnulado());
			params.put(notificacaoPedidoAnuladoAutomaticamente, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoAnuladoAutomaticamente());
			params.put(notificacaoPedidoAprovado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoAprovado());
			params.put(notificacaoPedidoReaberto, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoReaberto());
			params.put(notificacaoPedidoRecusado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoRecusado());
			params.put(notificacaoPedidoRecusadoAluno, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoRecusadoAluno());
			params.put(notificacaoPedidoReprovado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoReprovado());
			params.put(notificacaoPedidoAceite, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoAceite());
			params.put(notificacaoAguardaDecisaoAluno, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoAguardaDecisaoAluno());
			params.put(notificacaoAguardaValidacaoSA, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoAguardaValidacaoSA());
			params.put(notificacaoPedidoValidado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoValidado());
			params.put(notificacaoPedidoInvalidado, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getNotificacaoPedidoInvalidado());			

			// The deadline is computed only when the configuration enables the payment-days check
			// and sets a day count; otherwise limiteDiasEsperaPagamento is absent from the map.
			if (DeGreeCreditacaoUCAlunosConfiguration.getInstance().getVerificaDiasPagamento()
					&& DeGreeCreditacaoUCAlunosConfiguration.getInstance().getDiasEsperaEmPagamento() != null) {
				WorkflowStateActionLog lastActionExecuted = null;
				// Finds the latest logged execution of the accept-and-send action in the submitted
				// state, which is when the request entered s4. Without such an entry the deadline
				// is left out.
				lastActionExecuted = instance.getLastWorkflowStateActionLogByKeyword(PEDIDO_SUBMETIDO, ACTION_ACEITAR_ENVIAR_COMISSAO, instance);

				if (lastActionExecuted != null) {
					// Deadline = action time + configured days, using Calendar.add so month and
					// year boundaries roll over. Example: an action at 14:30 on day 28 of a 30-day
					// month plus 5 days gives 14:30 on day 3 of the next month. The day count's
					// string form goes through Integer.parseInt, so a non-integer value raises
					// NumberFormatException, which the catch below does not handle.
					Calendar dateLimite = Calendar.getInstance();
					dateLimite.setTimeInMillis(lastActionExecuted.getActionDate().getTime());
					dateLimite.add(Calendar.DATE, Integer.parseInt(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getDiasEsperaEmPagamento().toString()));
					params.put("limiteDiasEsperaPagamento", dateLimite.getTime());
				}

			}

			return params;
		} catch (ConfigurationException | DataSetException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Long getCurrentBusinessVersion() {
		return businessVersion;
	}

	@Override
	public String getDescription() {
		return getName();
	}

	@Override
	public String getDirectAccessURL() {
		return null;
	}

	@Override
	public List<FlowDescriptor> getFlows() {
		return null;
	}

	/**
	 * Builds the summary rows for an instance page. The LinkedHashMap keeps insertion order, so
	 * rows appear as requester, course, institution, request date, school year, type. With no
	 * business object the map stays empty.
	 */
	@Override
	public List<SummaryItemDefinition> getInstanceSummaryDetails(WorkflowAPIInstance workflowAPIInstance,
			AbstractInnerDIFTag tag) throws DataSetException, WorkflowException {
		// The viewer's context supplies both the message language and the WorkflowExecutionContext
		// used for the profile checks below.
		IDIFContext context = tag.getStageInstance().getContext();
		LinkedHashMap<String, String> details = new LinkedHashMap<String, String>();
		PedidoCreditacao pedidoCreditacao = ((PedidoCreditacao) workflowAPIInstance.getBusinessObject());
		// These profile instances exist only to call validateProfile for this instance and viewer,
		// which decides whether change links are shown.
		FuncionarioPedidoCreditacaoWorkflowProfile funcionarioPedidoCreditacaoWorkflowProfile = new FuncionarioPedidoCreditacaoWorkflowProfile();
		AlunoPedidoCreditacaoWorkflowProfile alunoPedidoCreditacaoWorkflowProfile = new AlunoPedidoCreditacaoWorkflowProfile();

		Map<String, String> messages = PedidoCreditacaoWorkflow.getApplicationMessages(context.getLanguage());

		if (pedidoCreditacao != null) {
			// A second query by the same id also joins the course's institution. Its result
			// supplies the date, school-year and type rows, while requester, course and
			// institution come from the instance's own object.
			PedidoCreditacao pedidoCreditacaoFromQuery = (PedidoCreditacao) PedidoCreditacao.getDataSetInstance().query()
					.equals("id", pedidoCreditacao.getId().toString())
					.addJoin(PedidoCreditacao.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().alunos().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)					
					.addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(), JoinType.NORMAL).singleValue();			

			// Values show a code in brackets before a name, e.g. student code 1234 and name N give
			// "[1234] N".
			details.put(messages.get("requerente"), "[" + pedidoCreditacao.getAlunos().getId().getCodeAluno() + "] "
					+ pedidoCreditacao.getAlunos().getIndividuo().getNome());

			// The course row, and the institution row below, are skipped when the student has no
			// course.
			if (pedidoCreditacao.getAlunos().getCursos() != null) {
				details.put(messages.get("curso"), "[" + pedidoCreditacao.getAlunos().getCursos().getCodeCurso() + "] "
						+ pedidoCreditacao.getAlunos().getCursos().getNameCurso());
			}

			if (pedidoCreditacao.getAlunos().getCursos() != null
					&& pedidoCreditacao.getAlunos().getCursos().getTableInstituic() != null) {
				// The institution association is passed through HibernateUtil.getOrLazyLoad and
				// cast before its description is read; only its code is read directly.
				details.put(messages.get("instituicao"), "[" + pedidoCreditacao.getAlunos().getCursos().getTableInstituic().getCodeInstituic() + "] "
						+ ((TableInstituic) HibernateUtil.getOrLazyLoad(pedidoCreditacao.getAlunos().getCursos().getTableInstituic())).getDescInstituic());
			}

			details.put(messages.get("dataPedido"), DateUtils.simpleDateTimeToString(pedidoCreditacaoFromQuery.getDataPedido()));

			// The school-year row is added only when the request has a school year with a
			// non-blank code; the text comes from
			// ALRATROStoredProcedures.getAnoLectivoDescription.
			if (pedidoCreditacaoFromQuery.getTableLectivo() != null && StringUtils.isNotBlank(pedidoCreditacaoFromQuery.getTableLectivo().getCodeLectivo())) {

				// Staff get a change link, which calls the page's funcselectNovoAnoLetivo script,
				// only while the state is non-final and is not awaiting payment, commission
				// analysis or CTC analysis, e.g. in s2 or s3. Everyone else sees plain text. The
				// link HTML is appended to the row value.
				if (funcionarioPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, new WorkflowExecutionContext(context))
						&& !workflowAPIInstance.getState().getStateRecord().isIsFinal()
						&& !PEDIDO_AGUARDA_PAGAMENTO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())
						&& !PEDIDO_EM_ANALISE_CTC.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())
						&& !PEDIDO_EM_ANALISE_COMISSAO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())) {
					details.put(messages.get("anoLetivo"), ALRATROStoredProcedures.getAnoLectivoDescription(pedidoCreditacaoFromQuery.getTableLectivo().getCodeLectivo())
							+ "<a href=\"#\" onclick=\"funcselectNovoAnoLetivo(); return false;\">" + messages.get("mudarAnoLetivo") + "</a>");
				} else {
					details.put(messages.get("anoLetivo"), ALRATROStoredProcedures.getAnoLectivoDescription(pedidoCreditacaoFromQuery.getTableLectivo().getCodeLectivo()));
				}
			}

			if (pedidoCreditacaoFromQuery.getTipoPedidoCreditacao() != null) {

				// The type row uses the same staff condition, with a link to funcselectNovoTipo.
				if (funcionarioPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, new WorkflowExecutionContext(context))
						&& !workflowAPIInstance.getState().getStateRecord().isIsFinal()
						&& !PEDIDO_AGUARDA_PAGAMENTO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())
						&& !PEDIDO_EM_ANALISE_CTC.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())
						&& !PEDIDO_EM_ANALISE_COMISSAO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())) {
					details.put(messages.get("idTipo"), pedidoCreditacaoFromQuery.getTipoPedidoCreditacao().getNome()
							+ "<a href=\"#\" onclick=\"funcselectNovoTipo(); return false;\">" + messages.get("mudarTipo") + "</a>");
				} else if (alunoPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, new WorkflowExecutionContext(context))
						&& PEDIDO_EM_PREENCHIMENTO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())
						|| PEDIDO_NECESSITA_REVISAO.equals(workflowAPIInstance.getState().getStateRecord().getKeyword())) {
					// Because && binds tighter than ||, the student-profile check applies only to
					// PEDIDO_EM_PREENCHIMENTO. In PEDIDO_NECESSITA_REVISAO, any viewer who did not
					// match the staff branch gets the link.
					details.put(messages.get("idTipo"), pedidoCreditacaoFromQuery.getTipoPedidoCreditacao().getNome()
							+ "<a href=\"#\" onclick=\"funcselectNovoTipo(); return false;\">" + messages.get("mudarTipo") + "</a>");
				} else {
					// Type shown without a link, e.g. to CTC members or in final states.
					details.put(messages.get("idTipo"), pedidoCreditacaoFromQuery.getTipoPedidoCreditacao().getNome());
				}
			}

		}
		// Converts the ordered label/value map into the summary item list.
		return mapToSummaryDetails(details);
	}

	@Override
	public String getName() {
		return "Pedido de creditação a unidades curriculares";
	}

	/**
	 * Maps the simple name of each of the four profile classes to a new instance on every call;
	 * these are the same four classes registered in defineWorkflow.
	 */
	@Override
	public Map<String, AbstractProfileDefinition> getProfileDefinitions() {
		Map<String, AbstractProfileDefinition> result = new HashMap<String, AbstractProfileDefinition>();
		result.put(FuncionarioPedidoCreditacaoWorkflowProfile.class.getSimpleName(), new FuncionarioPedidoCreditacaoWorkflowProfile());
		result.put(AlunoPedidoCreditacaoWorkflowProfile.class.getSimpleName(), new AlunoPedidoCreditacaoWorkflowProfile());
		result.put(MembroComissaoPedidoCreditacaoWorkflowProfile.class.getSimpleName(), new MembroComissaoPedidoCreditacaoWorkflowProfile());
		result.put(MembroCTCPedidoCreditacaoWorkflowProfile.class.getSimpleName(), new MembroCTCPedidoCreditacaoWorkflowProfile());
		return result;
	}

	@Override
	public List<RuleGroupDescriptor> getRulesGroups() {
		return null;
	}

	/**
	 * Adds the request's display values under fixed, untranslated keys (requerente, curso,
	 * instituicao, data, anoLetivo, tipo) to the parameters of each action item, with no links,
	 * then delegates to the superclass with the enriched map. curso and instituicao are left out
	 * when the student has no course, and anoLetivo when there is no school year.
	 */
	@Override
	public CaseInsensitiveHashMap<Object> parseParametersForActionExecution(WorkflowAPIInstance workflowAPIInstance,
			StateActionDefinition stateAction, ActionListItemDefinition actionItem,
			CaseInsensitiveHashMap<Object> parameters) {
		try {
			PedidoCreditacao pedidoCreditacao = ((PedidoCreditacao) workflowAPIInstance.getBusinessObject());
			if (pedidoCreditacao != null) {
				parameters.put("requerente", "[" + pedidoCreditacao.getAlunos().getId().getCodeAluno() + "] "
						+ pedidoCreditacao.getAlunos().getIndividuo().getNome());
				if (pedidoCreditacao.getAlunos().getCursos() != null) {
					parameters.put("curso", "[" + pedidoCreditacao.getAlunos().getCursos().getCodeCurso() + "] "
							+ pedidoCreditacao.getAlunos().getCursos().getNameCurso());
				}
				if (pedidoCreditacao.getAlunos().getCursos() != null
						&& pedidoCreditacao.getAlunos().getCursos().getTableInstituic() != null) {
					parameters.put("instituicao", "[" + pedidoCreditacao.getAlunos().getCursos().getTableInstituic().getCodeInstituic() + "] "
							+ ((TableInstituic) HibernateUtil.getOrLazyLoad(pedidoCreditacao.getAlunos().getCursos().getTableInstituic())).getDescInstituic());
				}
				parameters.put("data", DateUtils.simpleDateTimeToString(pedidoCreditacao.getDataPedido()));
				if (pedidoCreditacao.getTableLectivo() != null) {
					parameters.put("anoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(pedidoCreditacao.getTableLectivo().getCodeLectivo()));
				}
				parameters.put("tipo", pedidoCreditacao.getTipoPedidoCreditacao().getNome());
			}
		} catch (DataSetException | WorkflowException e) {
			e.printStackTrace();
		}

		return super.parseParametersForActionExecution(workflowAPIInstance, stateAction, actionItem, parameters);
	}
}
