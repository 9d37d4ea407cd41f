/*
 * Builds the state machine of the advanced training workflows from the phases a subclass returns
 * in getFases, and loads the process each instance refers to. defineWorkflow registers the
 * profiles and then lets each phase declare its block of states, the first state of the first
 * phase being initial. It then adds the ending states, and only afterwards wires the actions,
 * because the last action of a phase points at the first state of the next phase. Every action
 * goes through accao, which binds the performers and adds an e-mail to the notified profiles. A
 * cancellation action is then added to every non-final state, and the subclass's stage ID is set.
 * Static helpers read state records back from the active definition.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.objects.flow.FlowDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;
import pt.bratevex.dif.workflow.AbstractWorkflow;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.StateActionDefinition;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Base of the advanced training (master's / doctoral) workflows. The business object is the process (Mestrados, by
 * its id). The process runs through up to three phases, each a block of states declared in this order, so that state
 * ids grow along the process (the stages compare them with ">=" to tell "this state reached or passed"):
 * <ol>
 * <li>thesis proposal (PROPOSTA_*): written by the student, validated by the supervisor and the academic services;</li>
 * <li>proposal evaluation by the thesis follow-up committee, CAT (NOMEACAO_CAT_*, DOCUMENTACAO_SOLICITADA, PA_*);</li>
 * <li>final work (TF_*): jury appointment, first and second jury meetings (each may be waived), delivery of the work
 * (authorised by the supervisor, validated by the course director, rectified on request), public defence, final
 * evaluation, verification by the academic services.</li>
 * </ol>
 * Each workflow declares the phases it covers; an action leaving the last state of a phase goes to the first state of
 * the next declared phase, or to the workflow's final state.
 */
public abstract class AbstractFormacaoAvancadaWorkflow extends AbstractWorkflow {

	/** E-mail subject of every notification: the new state's name. */
	public static final String TITULO_EMAIL = "${state_name}";

	// ################################# STATES #################################
	public static final String PROPOSTA_EM_ELABORACAO = "PROPOSTA_EM_ELABORACAO";
	/**
	 * Keywords of the proposal phase; each string equals its constant's name, and is what addState
	 * registers and what workflow.getState looks up when the actions are wired.
	 */
	public static final String PROPOSTA_SUBMETIDA_SEM_ORIENTADOR = "PROPOSTA_SUBMETIDA_SEM_ORIENTADOR";
	public static final String PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR = "PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR";
	public static final String PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO = "PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO";
	public static final String PROPOSTA_AGUARDA_VALIDACAO_SA = "PROPOSTA_AGUARDA_VALIDACAO_SA";
	public static final String PROPOSTA_APROVADA = "PROPOSTA_APROVADA";
	public static final String PROPOSTA_RECUSADA = "PROPOSTA_RECUSADA";

	/**
	 * CAT-phase keywords; PA_APROVADO is declared final only when no final-work phase is declared,
	 * while PA_REPROVADO is always final.
	 */
	public static final String NOMEACAO_CAT_EM_ELABORACAO = "NOMEACAO_CAT_EM_ELABORACAO";
	public static final String DOCUMENTACAO_SOLICITADA = "DOCUMENTACAO_SOLICITADA";
	public static final String PA_AGUARDA_DATA_APRESENTACAO = "PA_AGUARDA_DATA_APRESENTACAO";
	public static final String PA_AGUARDA_AVALIACAO = "PA_AGUARDA_AVALIACAO";
	public static final String PA_AVALIADO = "PA_AVALIADO";
	public static final String PA_APROVADO = "PA_APROVADO";
	public static final String PA_REPROVADO = "PA_REPROVADO";

	/**
	 * Final-work keywords; only TF_FINALIZADO and TF_REPROVADO are declared final, so every other
	 * one receives the cancellation action.
	 */
	public static final String TF_AGUARDA_NOMEACAO_JURI = "TF_AGUARDA_NOMEACAO_JURI";
	public static final String TF_AGUARDA_DATA_1_REUNIAO = "TF_AGUARDA_DATA_1_REUNIAO";
	public static final String TF_DATA_1_REUNIAO_APRESENTADA = "TF_DATA_1_REUNIAO_APRESENTADA";
	public static final String TF_AGUARDA_AVALIACAO_1_REUNIAO = "TF_AGUARDA_AVALIACAO_1_REUNIAO";
	public static final String TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO = "TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO";
	public static final String TF_EM_PREENCHIMENTO_1_REUNIAO = "TF_EM_PREENCHIMENTO_1_REUNIAO";
	public static final String TF_AGUARDA_DATA_2_REUNIAO = "TF_AGUARDA_DATA_2_REUNIAO";
	public static final String TF_DATA_2_REUNIAO_APRESENTADA = "TF_DATA_2_REUNIAO_APRESENTADA";
	public static final String TF_AGUARDA_AVALIACAO_2_REUNIAO = "TF_AGUARDA_AVALIACAO_2_REUNIAO";
	public static final String TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO";
	public static final String TF_EM_PREENCHIMENTO_2_REUNIAO = "TF_EM_PREENCHIMENTO_2_REUNIAO";
	public static final String TF_AGUARDA_ENTREGA_TRABALHO = "TF_AGUARDA_ENTREGA_TRABALHO";
	public static final String TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR = "TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR";
	public static final String TF_AGUARDA_VALIDACAO_ORIENTADOR = "TF_AGUARDA_VALIDACAO_ORIENTADOR";
	public static final String TF_ENTREGA_AUTORIZADA = "TF_ENTREGA_AUTORIZADA";
	public static final String TF_AGUARDA_RETIFICACAO = "TF_AGUARDA_RETIFICACAO";
	public static final String TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO = "TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO";
	public static final String TF_AGUARDA_DATA_APRESENTACAO = "TF_AGUARDA_DATA_APRESENTACAO";
	public static final String TF_AGUARDA_AVALIACAO = "TF_AGUARDA_AVALIACAO";
	public static final String TF_AGUARDA_AVALIACAO_FINAL = "TF_AGUARDA_AVALIACAO_FINAL";
	public static final String TF_AGUARDA_VERIFICACAO_SA = "TF_AGUARDA_VERIFICACAO_SA";
	public static final String TF_FINALIZADO = "TF_FINALIZADO";
	public static final String TF_REPROVADO = "TF_REPROVADO";

	public static final String PROCESSO_ANULADO = "PROCESSO_ANULADO";

	// ################################# ACTIONS #################################
	public static final String PROPOSTA_EM_ELABORACAO_SUBMETER = "PROPOSTA_EM_ELABORACAO_SUBMETER";
	/**
	 * Action keywords; one keyword may be added to several states, as PROPOSTA_PEDIR_ALTERACOES is
	 * on the supervisor, course director and academic services validation states.
	 */
	public static final String PROPOSTA_SUBMETER_SEM_ORIENTADOR = "PROPOSTA_SUBMETER_SEM_ORIENTADOR";
	public static final String SUBMETER_PROPOSTA_ORIENTADOR = "SUBMETER_PROPOSTA_ORIENTADOR";
	public static final String PROPOSTA_VALIDAR_ORIENTADOR = "PROPOSTA_VALIDAR_ORIENTADOR";
	public static final String PROPOSTA_VALIDAR_DIRETOR_CURSO = "PROPOSTA_VALIDAR_DIRETOR_CURSO";
	public static final String PROPOSTA_ENVIAR_DIRETOR_CURSO = "PROPOSTA_ENVIAR_DIRETOR_CURSO";
	public static final String PROPOSTA_PEDIR_ALTERACOES = "PROPOSTA_PEDIR_ALTERACOES";
	public static final String PROPOSTA_APROVAR = "PROPOSTA_APROVAR";
	public static final String PROPOSTA_RECUSAR = "PROPOSTA_RECUSAR";
	public static final String NOMEACAO_CAT_EM_ELABORACAO_ACTION_SUBMETER = "NOMEACAO_CAT_EM_ELABORACAO_ACTION_SUBMETER";
	public static final String DOCUMENTACAO_SOLICITADA_ACTION_SUBMETER = "DOCUMENTACAO_SOLICITADA_ACTION_SUBMETER";
	public static final String PA_DATA_APRESENTACAO_ACTION_SUBMETER = "PA_DATA_APRESENTACAO_ACTION_SUBMETER";
	public static final String PA_AVALIACAO_ACTION_SUBMETER = "PA_AVALIACAO_ACTION_SUBMETER";
	public static final String PA_APROVAR = "PA_APROVAR";
	public static final String PA_REPROVAR = "PA_REPROVAR";
	public static final String PA_INICIAR_TRABALHO_FINAL = "PA_INICIAR_TRABALHO_FINAL";
	public static final String NOMEACAO_JURI_ACTION_SUBMETER = "NOMEACAO_JURI_ACTION_SUBMETER";
	public static final String DATA_1_REUNIAO_ACTION_SUBMETER = "DATA_1_REUNIAO_ACTION_SUBMETER";
	public static final String DISPENSAR_1_REUNIAO = "DISPENSAR_1_REUNIAO";
	public static final String REALIZAR_1_REUNIAO = "REALIZAR_1_REUNIAO";
	public static final String AVALIACAO_1_REUNIAO_ACTION_SUBMETER = "AVALIACAO_1_REUNIAO_ACTION_SUBMETER";
	public static final String AVALIACAO_FINAL_1_REUNIAO_ACTION_SUBMETER = "AVALIACAO_FINAL_1_REUNIAO_ACTION_SUBMETER";
	public static final String ACTION_SUBMETER_ALTERACOES_1_REUNIAO = "ACTION_SUBMETER_ALTERACOES_1_REUNIAO";
	public static final String DATA_2_REUNIAO_ACTION_SUBMETER = "DATA_2_REUNIAO_ACTION_SUBMETER";
	public static final String DISPENSAR_2_REUNIAO = "DISPENSAR_2_REUNIAO";
	public static final String REALIZAR_2_REUNIAO = "REALIZAR_2_REUNIAO";
	public static final String AVALIACAO_2_REUNIAO_ACTION_SUBMETER = "AVALIACAO_2_REUNIAO_ACTION_SUBMETER";
	public static final String AVALIACAO_FINAL_2_REUNIAO_ACTION_SUBMETER = "AVALIACAO_FINAL_2_REUNIAO_ACTION_SUBMETER";
	public static final String ACTION_SUBMETER_ALTERACOES_2_REUNIAO = "ACTION_SUBMETER_ALTERACOES_2_REUNIAO";
	public static final String PERMITIR_ENTREGA_SEM_VALIDACAO_ORIENTADOR = "PERMITIR_ENTREGA_SEM_VALIDACAO_ORIENTADOR";
	public static final String DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER = "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER";
	public static final String ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR = "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR";
	public static final String AUTORIZAR_ENTREGA = "AUTORIZAR_ENTREGA";
	public static final String RECUSAR_ENTREGA = "RECUSAR_ENTREGA";
	public static final String SOLICITAR_RETIFICACAO = "SOLICITAR_RETIFICACAO";
	public static final String DOCUMENTACAO_DEFESA_TESE_RETIFICADA_ACTION_SUBMETER = "DOCUMENTACAO_DEFESA_TESE_RETIFICADA_ACTION_SUBMETER";
	public static final String ENVIAR_VALIDACAO_COORDENADOR_CURSO = "ENVIAR_VALIDACAO_COORDENADOR_CURSO";
	public static final String VALIDAR_ENTREGA = "VALIDAR_ENTREGA";
	public static final String VALIDAR_COORDENADOR_CURSO = "VALIDAR_COORDENADOR_CURSO";
	public static final String INVALIDAR_COORDENADOR_CURSO = "INVALIDAR_COORDENADOR_CURSO";
	public static final String DATA_APRESENTACAO_ACTION_SUBMETER = "DATA_APRESENTACAO_ACTION_SUBMETER";
	public static final String AVALIACAO_ACTION_SUBMETER = "AVALIACAO_ACTION_SUBMETER";
	public static final String AVALIACAO_FINAL_ACTION_SUBMETER = "AVALIACAO_FINAL_ACTION_SUBMETER";
	public static final String AVALIACAO_FINAL_REPROVAR = "AVALIACAO_FINAL_REPROVAR";
	public static final String VERIFICACAO_SA_ACTION_SUBMETER = "VERIFICACAO_SA_ACTION_SUBMETER";
	public static final String ANULAR_PROCESSO = "ANULAR_PROCESSO";

	/** The phases a workflow may declare, in process order. */
	protected enum Fase {
		/**
		 * defineWorkflow follows the order of the array returned by getFases, not the order of
		 * these constants, both when it declares states and when it links phases.
		 */
		PROPOSTA, CAT, TRABALHO_FINAL
	}

	/** The profiles of a definition being built. */
	protected static class Perfis {
		/**
		 * Holder passed from defineWorkflow to the definirAccoes methods so that they all share
		 * one set of registered profiles.
		 */
		public ProfileDefinition aluno;
		public ProfileDefinition orientador;
		public ProfileDefinition funcionario;
		public ProfileDefinition diretorCurso;
		/**
		 * Set only when getFases contains CAT, like avaliadorFinalCAT below, and read only by
		 * definirAccoesCAT.
		 */
		public ProfileDefinition elementoCAT;
		public ProfileDefinition avaliadorFinalCAT;
		/**
		 * Set only when getFases contains TRABALHO_FINAL, and read only by
		 * definirAccoesTrabalhoFinal.
		 */
		public ProfileDefinition elementoJuri;
		/**
		 * Registered for every workflow, yet read only by final-work actions, either as a
		 * performer or as a recipient.
		 */
		public ProfileDefinition biblioteca;
	}

	/** The phases this workflow declares, in order. */
	protected abstract Fase[] getFases();

	/** The state of the active definition of the workflow with the ID, or null (no such workflow or state). */
	protected static WorkflowState getWorkflowState(Class<? extends IWorkflow> workflowClass, String keyword) {
		// The checked WorkflowException is rethrown wrapped in a RuntimeException, so callers need
		// not declare it; a keyword absent from the active definition yields null.
		try {
			StateDefinition state = WorkflowManager.getInstance().getWorkflow(workflowClass).getActiveDefinition().getState(keyword);
			return state == null ? null : state.getStateRecord();
		} catch (WorkflowException e) {
			throw new RuntimeException(e);
		}
	}

	/** The state records of the active definition of the workflow, in declaration order. */
	protected static List<WorkflowState> getWorkflowStates(Class<? extends IWorkflow> workflowClass) {
		// Builds a new list on each call; a WorkflowException is rethrown unchecked, so a partly
		// filled list is never returned.
		List<WorkflowState> result = new ArrayList<WorkflowState>();
		try {
			for (StateDefinition state : WorkflowManager.getInstance().getWorkflow(workflowClass).getActiveDefinition()
					.getStates().values())
				result.add(state.getStateRecord());
		} catch (WorkflowException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	@Override
	public WorkflowDefinition defineWorkflow(WorkflowDefinition workflow) throws WorkflowException {
		Perfis perfis = new Perfis();
		// The student, supervisor, staff, course director and library profiles are registered
		// whatever the phases; the rest depend on the declared phases.
		perfis.aluno = addUserProfile(AlunoFormacaoAvancadaWorkflowProfile.class, workflow);
		perfis.orientador = addUserProfile(OrientadorFormacaoAvancadaWorkflowProfile.class, workflow);
		perfis.funcionario = addUserProfile(FuncionarioFormacaoAvancadaWorkflowProfile.class, workflow);
		perfis.diretorCurso = addUserProfile(DiretorCursoFormacaoAvancadaWorkflowProfile.class, workflow);
		perfis.biblioteca = addUserProfile(BibliotecaFormacaoAvancadaWorkflowProfile.class, workflow);
		// getFases must return at least one phase, since an empty array makes
		// fases.get(fases.size() - 1) below throw IndexOutOfBoundsException.
		List<Fase> fases = java.util.Arrays.asList(getFases());
		if (fases.contains(Fase.CAT)) {
			perfis.elementoCAT = addUserProfile(ElementoCATFormacaoAvancadaWorkflowProfile.class, workflow);
			perfis.avaliadorFinalCAT = addUserProfile(AvaliadorFinalCATFormacaoAvancadaWorkflowProfile.class, workflow);
		}
		// The jury profile follows the same rule for the final-work phase.
		if (fases.contains(Fase.TRABALHO_FINAL))
			perfis.elementoJuri = addUserProfile(ElementoJuriFormacaoAvancadaWorkflowProfile.class, workflow);

		// ################################# STATES (in process order) #################################
		Map<Fase, StateDefinition> inicioFase = new LinkedHashMap<Fase, StateDefinition>();
		// Only the first declared phase receives true, so its first state becomes the workflow's
		// initial state; for example, for CAT then TRABALHO_FINAL, NOMEACAO_CAT_EM_ELABORACAO is
		// initial and TF_AGUARDA_NOMEACAO_JURI is an ordinary state.
		boolean initial = true;
		for (Fase fase : fases) {
			StateDefinition first;
			if (fase == Fase.PROPOSTA)
				first = declararEstadosProposta(workflow, initial);
			else if (fase == Fase.CAT)
				first = declararEstadosCAT(workflow, initial);
			else
				first = declararEstadosTrabalhoFinal(workflow, initial);
			// Remembers each phase's entry state so that the action loop can send the previous
			// phase on to it.
			inicioFase.put(fase, first);
			initial = false;
		}
		// Final states of the phases that end the workflow.
		Fase ultima = fases.get(fases.size() - 1);
		// Only a workflow that ends with the proposal phase needs PROPOSTA_APROVADA as its end; a
		// last CAT phase ends at PA_APROVADO and a last final-work phase at TF_FINALIZADO, so fim
		// stays null for them.
		StateDefinition fim = null;
		if (ultima == Fase.PROPOSTA)
			fim = workflow.addStateFinal("Proposta | Aprovada", PROPOSTA_APROVADA, true);
		// Declared after all the phase blocks, like anulado below, so these ending states come
		// last in declaration order.
		StateDefinition propostaRecusada = fases.contains(Fase.PROPOSTA)
				? workflow.addStateFinal("Proposta | Recusada", PROPOSTA_RECUSADA, false) : null;
		// Declared whatever the phases, so the cancellation loop below always has a target state.
		StateDefinition anulado = workflow.addStateFinal("Processo | Anulado", PROCESSO_ANULADO, false);

		// ################################# ACTIONS AND TRANSITIONS #################################
		for (int i = 0; i < fases.size(); i++) {
			Fase fase = fases.get(i);
			StateDefinition seguinte = i + 1 < fases.size() ? inicioFase.get(fases.get(i + 1)) : fim;
			// The final-work phase receives no next state, because its actions end only in
			// TF_FINALIZADO or TF_REPROVADO.
			if (fase == Fase.PROPOSTA)
				definirAccoesProposta(workflow, perfis, seguinte, propostaRecusada);
			else if (fase == Fase.CAT)
				definirAccoesCAT(workflow, perfis, seguinte);
			else
				definirAccoesTrabalhoFinal(workflow, perfis);
		}

		// Staff may cancel the process in any state that is not final.
		for (StateDefinition state : new ArrayList<StateDefinition>(workflow.getStates().values())) {
			if (!state.getStateRecord().isIsFinal()) {
				StateActionDefinition anular = state.addAction(ANULAR_PROCESSO, "Anular processo", true).bindToProfiles(perfis.funcionario);
				anular.addItemNewState(anulado);
				// Notifies only the student and the supervisor; the staff who perform the
				// cancellation receive no e-mail.
				anular.addItemSendEmail(TITULO_EMAIL, "${state_name}").addTargetProfiles(perfis.aluno, perfis.orientador);
			}
		}

		workflow.setStageID(getStageID());
		return workflow;
	}

	/** The stage that shows an instance of this workflow. */
	protected abstract String getStageID();

	/**
	 * Only the first state of a phase goes through here; the initial flag decides between an
	 * initial state and an ordinary one.
	 */
	private static StateDefinition addState(WorkflowDefinition workflow, boolean initial, String name, String keyword) {
		return initial ? workflow.addStateInitial(name, keyword) : workflow.addState(name, keyword);
	}

	/**
	 * Declares the proposal states in flow order and returns the first; the two ending states of
	 * this phase are declared by defineWorkflow, since whether approval ends the workflow depends
	 * on which phases follow.
	 */
	protected StateDefinition declararEstadosProposta(WorkflowDefinition workflow, boolean initial) {
		StateDefinition first = addState(workflow, initial, "Proposta | Em elaboração", PROPOSTA_EM_ELABORACAO);
		workflow.addState("Proposta | Submetida sem orientador", PROPOSTA_SUBMETIDA_SEM_ORIENTADOR);
		workflow.addState("Proposta | Aguarda validação do orientador", PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR);
		workflow.addState("Proposta | Aguarda validação do diretor de curso", PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO);
		workflow.addState("Proposta | Aguarda validação dos Serviços Académicos", PROPOSTA_AGUARDA_VALIDACAO_SA);
		return first;
	}

	protected StateDefinition declararEstadosCAT(WorkflowDefinition workflow, boolean initial) {
		StateDefinition first = addState(workflow, initial, "CAT | Nomeação da comissão em elaboração", NOMEACAO_CAT_EM_ELABORACAO);
		workflow.addState("CAT | Documentação solicitada", DOCUMENTACAO_SOLICITADA);
		workflow.addState("Proposta de tese | Aguarda data de apresentação", PA_AGUARDA_DATA_APRESENTACAO);
		workflow.addState("Proposta de tese | Aguarda avaliação da CAT", PA_AGUARDA_AVALIACAO);
		workflow.addState("Proposta de tese | Avaliada", PA_AVALIADO);
		// Without a final work phase after it, the approval ends the workflow.
		boolean terminaFluxo = !java.util.Arrays.asList(getFases()).contains(Fase.TRABALHO_FINAL);
		if (terminaFluxo)
			workflow.addStateFinal("Proposta de tese | Aprovada", PA_APROVADO, true);
		else
			workflow.addState("Proposta de tese | Aprovada", PA_APROVADO);
		workflow.addStateFinal("Proposta de tese | Reprovada", PA_REPROVADO, false);
		return first;
	}

	/**
	 * Declares the final-work states in flow order, ending with the phase's two final states, and
	 * returns the first one for phase linking.
	 */
	protected StateDefinition declararEstadosTrabalhoFinal(WorkflowDefinition workflow, boolean initial) {
		StateDefinition first = addState(workflow, initial, "Trabalho final | Aguarda nomeação do júri", TF_AGUARDA_NOMEACAO_JURI);
		workflow.addState("Trabalho final | Aguarda data da 1ª reunião", TF_AGUARDA_DATA_1_REUNIAO);
		workflow.addState("Trabalho final | Data da 1ª reunião apresentada", TF_DATA_1_REUNIAO_APRESENTADA);
		workflow.addState("Trabalho final | Aguarda avaliação da 1ª reunião", TF_AGUARDA_AVALIACAO_1_REUNIAO);
		workflow.addState("Trabalho final | Aguarda avaliação final da 1ª reunião", TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO);
		workflow.addState("Trabalho final | Em preenchimento após a 1ª reunião", TF_EM_PREENCHIMENTO_1_REUNIAO);
		workflow.addState("Trabalho final | Aguarda data da 2ª reunião", TF_AGUARDA_DATA_2_REUNIAO);
		workflow.addState("Trabalho final | Data da 2ª reunião apresentada", TF_DATA_2_REUNIAO_APRESENTADA);
		workflow.addState("Trabalho final | Aguarda avaliação da 2ª reunião", TF_AGUARDA_AVALIACAO_2_REUNIAO);
		workflow.addState("Trabalho final | Aguarda avaliação final da 2ª reunião", TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO);
		workflow.addState("Trabalho final | Em preenchimento após a 2ª reunião", TF_EM_PREENCHIMENTO_2_REUNIAO);
		workflow.addState("Trabalho final | Aguarda entrega do trabalho", TF_AGUARDA_ENTREGA_TRABALHO);
		workflow.addState("Trabalho final | Aguarda entrega do trabalho (sem validação do orientador)", TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR);
		workflow.addState("Trabalho final | Aguarda validação do orientador", TF_AGUARDA_VALIDACAO_ORIENTADOR);
		workflow.addState("Trabalho final | Entrega autorizada", TF_ENTREGA_AUTORIZADA);
		workflow.addState("Trabalho final | Aguarda retificação", TF_AGUARDA_RETIFICACAO);
		workflow.addState("Trabalho final | Aguarda validação do coordenador de curso", TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO);
		workflow.addState("Trabalho final | Aguarda data de apresentação", TF_AGUARDA_DATA_APRESENTACAO);
		workflow.addState("Trabalho final | Aguarda avaliação", TF_AGUARDA_AVALIACAO);
		workflow.addState("Trabalho final | Aguarda avaliação final", TF_AGUARDA_AVALIACAO_FINAL);
		workflow.addState("Trabalho final | Aguarda verificação dos Serviços Académicos", TF_AGUARDA_VERIFICACAO_SA);
		workflow.addStateFinal("Trabalho final | Finalizado", TF_FINALIZADO, true);
		workflow.addStateFinal("Trabalho final | Reprovado", TF_REPROVADO, false);
		return first;
	}

	/** An action of the state to another state, bound to the profiles, notifying the targets. */
	protected StateActionDefinition accao(WorkflowDefinition workflow, String estado, String keyword, String name,
			boolean requiresConfirmation, StateDefinition novoEstado, ProfileDefinition[] perfis, ProfileDefinition... notificados) {
		// Looks the source state up by keyword, so it must be declared before this call; the
		// performers are bound and the target is set before the optional e-mail item.
		StateActionDefinition action = workflow.getState(estado).addAction(keyword, name, requiresConfirmation).bindToProfiles(perfis);
		action.addItemNewState(novoEstado);
		// No e-mail item is added when the call lists no notified profile.
		if (notificados.length > 0)
			action.addItemSendEmail(TITULO_EMAIL, "${state_name}").addTargetProfiles(notificados);
		return action;
	}

	/**
	 * Packs the performers into an array so accao can keep them apart from its trailing varargs of
	 * notified profiles, since a Java method may have only one varargs parameter.
	 */
	protected static ProfileDefinition[] por(ProfileDefinition... perfis) {
		return perfis;
	}

	/**
	 * seguinte is the next phase's first state or PROPOSTA_APROVADA; recusada is never null here,
	 * because defineWorkflow declares PROPOSTA_RECUSADA whenever this phase is present.
	 */
	protected void definirAccoesProposta(WorkflowDefinition w, Perfis p, StateDefinition seguinte, StateDefinition recusada) {
		// The student submits the proposal to his supervisor, or without one when he has none yet.
		accao(w, PROPOSTA_EM_ELABORACAO, PROPOSTA_EM_ELABORACAO_SUBMETER, "Submeter proposta", true,
				w.getState(PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR), por(p.aluno), p.orientador, p.funcionario);
		// The alternative submission when there is no supervisor notifies only staff, and the
		// proposal waits in PROPOSTA_SUBMETIDA_SEM_ORIENTADOR.
		accao(w, PROPOSTA_EM_ELABORACAO, PROPOSTA_SUBMETER_SEM_ORIENTADOR, "Submeter proposta sem orientador", true,
				w.getState(PROPOSTA_SUBMETIDA_SEM_ORIENTADOR), por(p.aluno), p.funcionario);
		// Either the student or staff may later hand the proposal to a supervisor; only the
		// supervisor is notified.
		accao(w, PROPOSTA_SUBMETIDA_SEM_ORIENTADOR, SUBMETER_PROPOSTA_ORIENTADOR, "Submeter proposta ao orientador", true,
				w.getState(PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR), por(p.aluno, p.funcionario), p.orientador);
		// The supervisor validates (to the course director or to the academic services) or sends it back.
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR, PROPOSTA_VALIDAR_ORIENTADOR, "Validar proposta", true,
				w.getState(PROPOSTA_AGUARDA_VALIDACAO_SA), por(p.orientador), p.aluno, p.funcionario);
		// Same source state as PROPOSTA_VALIDAR_ORIENTADOR: the supervisor chooses between
		// validating straight to the academic services and a detour through the course director.
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR, PROPOSTA_ENVIAR_DIRETOR_CURSO, "Validar e enviar ao diretor de curso", true,
				w.getState(PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO), por(p.orientador), p.aluno, p.diretorCurso);
		// Sends the proposal back to the student for rework; the course director and staff
		// variants below also notify the supervisor.
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR, PROPOSTA_PEDIR_ALTERACOES, "Pedir alterações", true,
				w.getState(PROPOSTA_EM_ELABORACAO), por(p.orientador), p.aluno);
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO, PROPOSTA_VALIDAR_DIRETOR_CURSO, "Validar proposta", true,
				w.getState(PROPOSTA_AGUARDA_VALIDACAO_SA), por(p.diretorCurso), p.aluno, p.funcionario);
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_DIRETOR_CURSO, PROPOSTA_PEDIR_ALTERACOES, "Pedir alterações", true,
				w.getState(PROPOSTA_EM_ELABORACAO), por(p.diretorCurso), p.aluno, p.orientador);
		// The academic services approve (next phase) or refuse it.
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_SA, PROPOSTA_APROVAR, "Aprovar proposta", true, seguinte, por(p.funcionario),
				p.aluno, p.orientador);
		// Staff have three choices here: approve on to seguinte, return the proposal for changes,
		// or refuse it into the final PROPOSTA_RECUSADA.
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_SA, PROPOSTA_PEDIR_ALTERACOES, "Pedir alterações", true,
				w.getState(PROPOSTA_EM_ELABORACAO), por(p.funcionario), p.aluno, p.orientador);
		accao(w, PROPOSTA_AGUARDA_VALIDACAO_SA, PROPOSTA_RECUSAR, "Recusar proposta", true, recusada, por(p.funcionario),
				p.aluno, p.orientador);
	}

	/**
	 * Wires the CAT phase, from committee appointment to the final evaluator's decision; seguinte
	 * is the final-work entry state or null.
	 */
	protected void definirAccoesCAT(WorkflowDefinition w, Perfis p, StateDefinition seguinte) {
		accao(w, NOMEACAO_CAT_EM_ELABORACAO, NOMEACAO_CAT_EM_ELABORACAO_ACTION_SUBMETER, "Submeter nomeação da CAT", true,
				w.getState(DOCUMENTACAO_SOLICITADA), por(p.funcionario), p.aluno, p.orientador, p.elementoCAT);
		accao(w, DOCUMENTACAO_SOLICITADA, DOCUMENTACAO_SOLICITADA_ACTION_SUBMETER, "Submeter documentação", true,
				w.getState(PA_AGUARDA_DATA_APRESENTACAO), por(p.aluno), p.funcionario, p.orientador, p.elementoCAT);
		// The presentation date can be set either by staff or by the CAT's final evaluator.
		accao(w, PA_AGUARDA_DATA_APRESENTACAO, PA_DATA_APRESENTACAO_ACTION_SUBMETER, "Marcar apresentação", true,
				w.getState(PA_AGUARDA_AVALIACAO), por(p.funcionario, p.avaliadorFinalCAT), p.aluno, p.orientador, p.elementoCAT);
		// The members' evaluation notifies only the final evaluator, who then approves or rejects
		// from PA_AVALIADO.
		accao(w, PA_AGUARDA_AVALIACAO, PA_AVALIACAO_ACTION_SUBMETER, "Submeter avaliação", true, w.getState(PA_AVALIADO),
				por(p.elementoCAT), p.avaliadorFinalCAT);
		accao(w, PA_AVALIADO, PA_APROVAR, "Aprovar proposta de tese", true, w.getState(PA_APROVADO),
				por(p.avaliadorFinalCAT), p.aluno, p.orientador, p.funcionario);
		accao(w, PA_AVALIADO, PA_REPROVAR, "Reprovar proposta de tese", true, w.getState(PA_REPROVADO),
				por(p.avaliadorFinalCAT), p.aluno, p.orientador, p.funcionario);
		// Adds the hand-over to the final work only when a next phase exists and PA_APROVADO was
		// not declared final; for CAT then TRABALHO_FINAL, seguinte is TF_AGUARDA_NOMEACAO_JURI
		// and PA_APROVADO is ordinary, so the action is added.
		if (seguinte != null && !w.getState(PA_APROVADO).getStateRecord().isIsFinal())
			accao(w, PA_APROVADO, PA_INICIAR_TRABALHO_FINAL, "Iniciar trabalho final", true, seguinte, por(p.funcionario),
					p.aluno, p.orientador);
	}

	protected void definirAccoesTrabalhoFinal(WorkflowDefinition w, Perfis p) {
		// Shared by the staff-only actions; the jury profile used throughout is set, because this
		// method runs only when TRABALHO_FINAL is declared.
		ProfileDefinition[] sa = por(p.funcionario);
		// Jury and first meeting (which may be waived).
		accao(w, TF_AGUARDA_NOMEACAO_JURI, NOMEACAO_JURI_ACTION_SUBMETER, "Submeter nomeação do júri", true,
				w.getState(TF_AGUARDA_DATA_1_REUNIAO), sa, p.aluno, p.orientador, p.elementoJuri);
		accao(w, TF_AGUARDA_DATA_1_REUNIAO, DATA_1_REUNIAO_ACTION_SUBMETER, "Marcar 1ª reunião", true,
				w.getState(TF_DATA_1_REUNIAO_APRESENTADA), sa, p.aluno, p.orientador, p.elementoJuri);
		// Waiving the first meeting skips its date, evaluation and filling states and goes
		// straight to scheduling the second meeting.
		accao(w, TF_AGUARDA_DATA_1_REUNIAO, DISPENSAR_1_REUNIAO, "Dispensar 1ª reunião", true,
				w.getState(TF_AGUARDA_DATA_2_REUNIAO), sa, p.aluno, p.orientador, p.elementoJuri);
		// Either staff or a jury member records that the meeting took place; jury members are
		// notified so they can evaluate it.
		accao(w, TF_DATA_1_REUNIAO_APRESENTADA, REALIZAR_1_REUNIAO, "1ª reunião realizada", true,
				w.getState(TF_AGUARDA_AVALIACAO_1_REUNIAO), por(p.funcionario, p.elementoJuri), p.elementoJuri);
		accao(w, TF_AGUARDA_AVALIACAO_1_REUNIAO, AVALIACAO_1_REUNIAO_ACTION_SUBMETER, "Submeter avaliação da 1ª reunião", true,
				w.getState(TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO), por(p.elementoJuri), p.funcionario);
		accao(w, TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO, AVALIACAO_FINAL_1_REUNIAO_ACTION_SUBMETER, "Submeter avaliação final da 1ª reunião",
				true, w.getState(TF_EM_PREENCHIMENTO_1_REUNIAO), por(p.funcionario, p.elementoJuri), p.aluno, p.orientador);
		// The student's amendments after the first meeting lead to scheduling the second meeting,
		// the same state a waiver reaches.
		accao(w, TF_EM_PREENCHIMENTO_1_REUNIAO, ACTION_SUBMETER_ALTERACOES_1_REUNIAO, "Submeter alterações", true,
				w.getState(TF_AGUARDA_DATA_2_REUNIAO), por(p.aluno), p.orientador, p.funcionario);
		// Second meeting (which may be waived: DISPENSAR_2_REUNIAO).
		accao(w, TF_AGUARDA_DATA_2_REUNIAO, DATA_2_REUNIAO_ACTION_SUBMETER, "Marcar 2ª reunião", true,
				w.getState(TF_DATA_2_REUNIAO_APRESENTADA), sa, p.aluno, p.orientador, p.elementoJuri);
		// Waiving the second meeting goes straight to awaiting delivery, the same state the
		// student's amendments after that meeting reach.
		accao(w, TF_AGUARDA_DATA_2_REUNIAO, DISPENSAR_2_REUNIAO, "Dispensar 2ª reunião", true,
				w.getState(TF_AGUARDA_ENTREGA_TRABALHO), sa, p.aluno, p.orientador, p.elementoJuri);
		accao(w, TF_DATA_2_REUNIAO_APRESENTADA, REALIZAR_2_REUNIAO, "2ª reunião realizada", true,
				w.getState(TF_AGUARDA_AVALIACAO_2_REUNIAO), por(p.funcionario, p.elementoJuri), p.elementoJuri);
		accao(w, TF_AGUARDA_AVALIACAO_2_REUNIAO, AVALIACAO_2_REUNIAO_ACTION_SUBMETER, "Submeter avaliação da 2ª reunião", true,
				w.getState(TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO), por(p.elementoJuri), p.funcionario);
		accao(w, TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO, AVALIACAO_FINAL_2_REUNIAO_ACTION_SUBMETER, "Submeter avaliação final da 2ª reunião",
				true, w.getState(TF_EM_PREENCHIMENTO_2_REUNIAO), por(p.funcionario, p.elementoJuri), p.aluno, p.orientador);
		accao(w, TF_EM_PREENCHIMENTO_2_REUNIAO, ACTION_SUBMETER_ALTERACOES_2_REUNIAO, "Submeter alterações", true,
				w.getState(TF_AGUARDA_ENTREGA_TRABALHO), por(p.aluno), p.orientador, p.funcionario);
		// Delivery of the work: authorised by the supervisor, or (when staff allow it) without his validation.
		accao(w, TF_AGUARDA_ENTREGA_TRABALHO, DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER, "Entregar trabalho", true,
				w.getState(TF_AGUARDA_VALIDACAO_ORIENTADOR), por(p.aluno), p.orientador);
		// Staff can switch to a delivery path without supervisor validation; a delivery on that
		// path goes straight to TF_ENTREGA_AUTORIZADA.
		accao(w, TF_AGUARDA_ENTREGA_TRABALHO, PERMITIR_ENTREGA_SEM_VALIDACAO_ORIENTADOR, "Permitir entrega sem validação do orientador",
				true, w.getState(TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR), sa, p.aluno, p.orientador);
		accao(w, TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR, ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR,
				"Entregar trabalho", true, w.getState(TF_ENTREGA_AUTORIZADA), por(p.aluno), p.funcionario, p.biblioteca);
		accao(w, TF_AGUARDA_VALIDACAO_ORIENTADOR, AUTORIZAR_ENTREGA, "Autorizar entrega", true,
				w.getState(TF_ENTREGA_AUTORIZADA), por(p.orientador), p.aluno, p.funcionario, p.biblioteca);
		// A refused delivery returns to TF_AGUARDA_ENTREGA_TRABALHO, from which the student may
		// deliver again or staff may waive the supervisor's validation.
		accao(w, TF_AGUARDA_VALIDACAO_ORIENTADOR, RECUSAR_ENTREGA, "Recusar entrega", true,
				w.getState(TF_AGUARDA_ENTREGA_TRABALHO), por(p.orientador), p.aluno);
		// Verification of the delivery: rectification, validation by the course director.
		accao(w, TF_ENTREGA_AUTORIZADA, SOLICITAR_RETIFICACAO, "Solicitar retificação", true,
				w.getState(TF_AGUARDA_RETIFICACAO), por(p.funcionario, p.biblioteca), p.aluno, p.orientador);
		// From an authorised delivery, staff choose among rectification, validation by the course
		// director profile, or direct validation on to defence scheduling.
		accao(w, TF_ENTREGA_AUTORIZADA, ENVIAR_VALIDACAO_COORDENADOR_CURSO, "Enviar para validação do coordenador de curso", true,
				w.getState(TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO), sa, p.diretorCurso);
		accao(w, TF_ENTREGA_AUTORIZADA, VALIDAR_ENTREGA, "Validar entrega", true, w.getState(TF_AGUARDA_DATA_APRESENTACAO), sa,
				p.aluno, p.orientador, p.elementoJuri);
		// The rectified work returns to TF_ENTREGA_AUTORIZADA, so rectification can repeat until
		// staff or the course director validate it.
		accao(w, TF_AGUARDA_RETIFICACAO, DOCUMENTACAO_DEFESA_TESE_RETIFICADA_ACTION_SUBMETER, "Entregar trabalho retificado", true,
				w.getState(TF_ENTREGA_AUTORIZADA), por(p.aluno), p.funcionario, p.biblioteca);
		accao(w, TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO, VALIDAR_COORDENADOR_CURSO, "Validar entrega", true,
				w.getState(TF_AGUARDA_DATA_APRESENTACAO), por(p.diretorCurso), p.aluno, p.orientador, p.funcionario, p.elementoJuri);
		// A rejection by the course director also leads to rectification, under a different
		// keyword from the staff one.
		accao(w, TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO, INVALIDAR_COORDENADOR_CURSO, "Solicitar retificação", true,
				w.getState(TF_AGUARDA_RETIFICACAO), por(p.diretorCurso), p.aluno, p.orientador, p.funcionario);
		// Public defence and evaluation.
		accao(w, TF_AGUARDA_DATA_APRESENTACAO, DATA_APRESENTACAO_ACTION_SUBMETER, "Marcar apresentação", true,
				w.getState(TF_AGUARDA_AVALIACAO), sa, p.aluno, p.orientador, p.elementoJuri);
		// Jury members submit the evaluation, and staff are notified for the final evaluation
		// step.
		accao(w, TF_AGUARDA_AVALIACAO, AVALIACAO_ACTION_SUBMETER, "Submeter avaliação", true,
				w.getState(TF_AGUARDA_AVALIACAO_FINAL), por(p.elementoJuri), p.funcionario);
		// Staff may submit the final evaluation themselves and are still its only recipients.
		accao(w, TF_AGUARDA_AVALIACAO_FINAL, AVALIACAO_FINAL_ACTION_SUBMETER, "Submeter avaliação final", true,
				w.getState(TF_AGUARDA_VERIFICACAO_SA), por(p.funcionario, p.elementoJuri), p.funcionario);
		// Failing at this point ends the workflow in the final state TF_REPROVADO.
		accao(w, TF_AGUARDA_AVALIACAO_FINAL, AVALIACAO_FINAL_REPROVAR, "Reprovar", true, w.getState(TF_REPROVADO),
				por(p.funcionario, p.elementoJuri), p.aluno, p.orientador, p.funcionario);
		// Staff verification closes the process in TF_FINALIZADO, the declared-true final state of
		// this phase.
		accao(w, TF_AGUARDA_VERIFICACAO_SA, VERIFICACAO_SA_ACTION_SUBMETER, "Finalizar processo", true,
				w.getState(TF_FINALIZADO), sa, p.aluno, p.orientador);
	}

	@Override
	public String getApplicationID() {
		return "postgrad";
	}

	/**
	 * Delegates to getBusinessIDParam, so both methods report the same parameter.
	 */
	@Override
	public String getBusinessId() {
		return getBusinessIDParam();
	}

	/** The process with the id, with its student. */
	@Override
	public IBeanAttributes getBusinessObject(String businessID) throws DataSetException {
		// Left outer joins fetch the student and, through the student, the individual, while still
		// returning a process that has no linked student.
		return Mestrados.getDataSetInstance().query().equals("id", businessID)
				.addJoin(Mestrados.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Mestrados.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN).singleValue();
	}

	/**
	 * Reuses getName, so the description is whatever name getName returns.
	 */
	@Override
	public String getDescription() {
		return getName();
	}

	@Override
	public List<FlowDescriptor> getFlows() {
		return null;
	}

	@Override
	public List<RuleGroupDescriptor> getRulesGroups() {
		return null;
	}
}
