package pt.bratevex.alratro.model.rules.smd;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of SMD (the class summaries), for a user (an employee, teacher or student); instances come from the flow
 * manager (getInstance), with their context parameters filled.
 */
@Flow(name = "SMDFlow", parentGroup = "NETPA")
public abstract class SMDFlow extends AbstractFlow {

	/**
	 * Resolved once, when the class loads; every flow built by getInstance shares it.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static SMDFlow getInstance(ISIGESDirectory alratro, IFuncionarioUser funcionarioUser, Boolean isAluno,
			Boolean isDocente) throws MissingContextException, FlowException {
		// The keys must match the names of the @ContextParameter fields below, which the manager
		// fills from this map.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("funcionarioUser", funcionarioUser);
		parameters.put("isAluno", isAluno);
		parameters.put("isDocente", isDocente);
		return manager.getFlowInstance(SMDFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The user as an employee (null for a student) */
	@ContextParameter
	protected IFuncionarioUser funcionarioUser;

	/** Whether the user is a student */
	@ContextParameter
	protected Boolean isAluno;

	/** Whether the user is a teacher */
	@ContextParameter
	protected Boolean isDocente;

	/** The SMD rules for the flow's user */
	public SMDRules getSMDRules() throws MissingContextException, RuleGroupException {
		return SMDRules.getInstance(alratro, funcionarioUser, isAluno, isDocente);
	}

	/**
	 * Every action catches any exception and returns it as FAILED, so callers read the result
	 * instead of catching.
	 */
	private static <T> FlowActionResult<T> failed(Exception e) {
		return new FlowActionResult<T>(FlowActionResults.FAILED, null, e);
	}

	/** The action's condition did not hold: the exception tells the refusal (the callers show its message) */
	private static <T> FlowActionResult<T> conditionFailed(T value, String message) {
		return new FlowActionResult<T>(FlowActionResults.CONDITION_FAILED, value, new ConditionRuleInvalidException(message));
	}

	/** The classes of the session marked active (none marked: the main class) */
	private static List<DetalheAula> getAulasActivas(SumarioSession sumarioSession) {
		List<DetalheAula> aulas = new ArrayList<DetalheAula>();
		for (Aula aula : sumarioSession.getListaAulas().values())
			if (Boolean.TRUE.equals(aula.getActive()))
				aulas.add(aula.getDetalheAula());
		// With no class marked active the main class is used, so the list is never empty.
		if (aulas.isEmpty())
			aulas.add(sumarioSession.getMainDetalheAula());
		return aulas;
	}

	/** The session's summary (the one given, the main class's, or a new one) */
	private static SumariosAulas getSumario(SumarioSession sumarioSession) {
		// The session's summary wins over the main class's. A new one is not stored until
		// gravarSumario runs.
		if (sumarioSession.getSumario() != null)
			return sumarioSession.getSumario();
		if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null)
			return sumarioSession.getMainDetalheAula().getSumariosAulas();
		return new SumariosAulas();
	}

	/**
	 * Stores the summary in the state given (a new one gets the next code) and links it to the classes.
	 */
	private SumariosAulas gravarSumario(SumariosAulas sumario, Long codeEstado, List<DetalheAula> aulas)
			throws DataSetException {
		// The change date moves only when the state changes, so storing again in the same state
		// keeps the earlier day.
		if (sumario.getTableStasumarios() == null || !codeEstado.equals(sumario.getTableStasumarios().getCodeStaSum()))
			sumario.setDateAlteracaoEstado(new Date()); // the day of the state's change (the summaries batches of 026 read it)
		sumario.setTableStasumarios(alratro.getCSD().getTableStasumariosDataSet().get(codeEstado.toString()));
		// A summary with no code is new and gets one more than the highest stored code. Codes 41
		// and 57 give 58; an empty table gives 1.
		if (sumario.getCodeSumario() == null) {
			long maximo = 0;
			for (SumariosAulas existente : alratro.getCSD().getSumariosAulasDataSet().query().asList())
				if (existente.getCodeSumario() != null)
					maximo = Math.max(maximo, existente.getCodeSumario());
			sumario.setCodeSumario(maximo + 1);
			if (sumario.getDateCriacao() == null)
				sumario.setDateCriacao(new Date());
			// The summary returned by insert or update is the one linked and returned.
			sumario = alratro.getCSD().getSumariosAulasDataSet().insert(sumario);
		} else
			sumario = alratro.getCSD().getSumariosAulasDataSet().update(sumario);
		// The classes are updated after the summary, so they point to the stored summary and its
		// code.
		for (DetalheAula aula : aulas) {
			aula.setSumariosAulas(sumario);
			alratro.getCSH().getDetalheAulaDataSet().update(aula);
		}
		return sumario;
	}

	/** Unlinks the summary from the classes, and removes it when no class keeps it */
	private void removerSumario(SumariosAulas sumario, List<DetalheAula> aulas) throws DataSetException {
		// The classes are unlinked first, so the count below sees only the classes that still keep
		// the summary.
		for (DetalheAula aula : aulas) {
			aula.setSumariosAulas(null);
			alratro.getCSH().getDetalheAulaDataSet().update(aula);
		}
		// A summary still linked to another class stays. One with no code was never stored and is
		// not deleted.
		if (sumario != null && sumario.getCodeSumario() != null
				&& alratro.getCSH().getDetalheAulaDataSet().query()
						.equals(DetalheAula.FK().sumariosAulas().CODESUMARIO(), sumario.getCodeSumario().toString()).count() == 0)
			alratro.getCSD().getSumariosAulasDataSet().delete(sumario.getCodeSumario().toString());
	}

	/** Cancels the class (it was not given): its summary gets the cancelled state */
	@FlowAction(name = "cancelarSumario", description = "Cancela a aula")
	public FlowActionResult<Boolean> cancelarSumario(SumarioSession sumarioSession) {
		try {
			if (!getSMDRules().canCancelarSumarioObj(sumarioSession))
				return conditionFailed(false, "A aula não pode ser cancelada");
			gravarSumario(getSumario(sumarioSession), SMDConstants.STATUS_SUMARIO_CANCELADO, getAulasActivas(sumarioSession));
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Removes the summary: the classes go back to pending.
	 *
	 * @param apenasAulasActivas only from the session's active classes (else from every class of the summary)
	 */
	@FlowAction(name = "eliminarSumario", description = "Elimina o sumário (a aula volta a pendente)")
	public FlowActionResult<Boolean> eliminarSumario(SumarioSession sumarioSession, boolean apenasAulasActivas) {
		try {
			if (!getSMDRules().canEliminarSumarioObj(sumarioSession))
				return conditionFailed(false, "O sumário não pode ser eliminado");
			SumariosAulas sumario = getSumario(sumarioSession);
			List<DetalheAula> aulas = getAulasActivas(sumarioSession);
			// Unlinking every class of the summary brings the count in removerSumario to zero, so
			// the summary is deleted. A summary with no code only loses the active classes.
			if (!apenasAulasActivas && sumario.getCodeSumario() != null)
				aulas = alratro.getCSH().getDetalheAulaDataSet().query()
						.equals(DetalheAula.FK().sumariosAulas().CODESUMARIO(), sumario.getCodeSumario().toString()).asList();
			removerSumario(sumario, aulas);
			// Cleared so later actions read the main class's summary, or start a new one.
			sumarioSession.setSumario(null);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * The services extend the deadline to write the summary of the class (to the session's extension date, with its
	 * observations); with co-teaching also of the co-teaching classes kept in the session.
	 */
	@FlowAction(name = "extenderDataLimiteLancamento", description = "Extende a data limite de lançamento do sumário")
	public FlowActionResult<DetalheAula> extenderDataLimiteLancamento(SumarioSession sumarioSession,
			Boolean consideraCodocencia) {
		try {
			if (!getSMDRules().canExtenderDataLimiteLancamentoObj(sumarioSession))
				return conditionFailed(null, "A data limite de lançamento do sumário não pode ser estendida");
			SumariosAulas sumario = getSumario(sumarioSession);
			sumario.setDataLimiteLanc(sumarioSession.getExtencaoDataLimite());
			sumario.setObsExtDtLim(sumarioSession.getObservacoes());
			List<DetalheAula> aulas = getAulasActivas(sumarioSession);
			// getAulasActivas returns a new list, so adding the co-teaching classes leaves the
			// session's classes untouched.
			if (Boolean.TRUE.equals(consideraCodocencia))
				aulas.addAll(getAulasCodocencia(sumarioSession));
			// The state goes back to pending, even from expired, so the summary can be written by
			// the new deadline.
			gravarSumario(sumario, SMDConstants.STATUS_SUMARIO_PENDENTE, aulas);
			return new FlowActionResult<DetalheAula>(FlowActionResults.SUCCESS, sumarioSession.getMainDetalheAula());
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The co-teaching classes of the session (keys "nrOcupacao-nrDetalhe", in the main class's cell and day) */
	private List<DetalheAula> getAulasCodocencia(SumarioSession sumarioSession) throws Exception {
		List<DetalheAula> aulas = new ArrayList<DetalheAula>();
		// With no co-teaching classes kept in the session, the rules query is skipped.
		if (sumarioSession.getAulasCodocencia().isEmpty())
			return aulas;
		// Only those rules' classes whose key is in the session map count; occupation 12, detail 3
		// needs the key "12-3".
		for (DetalheAula aula : getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(), null, false).getResult().asList())
			if (sumarioSession.getAulasCodocencia().containsKey(aula.getId().getNumberOcupacao() + "-" + aula.getId().getNumberDetalhe()))
				aulas.add(aula);
		return aulas;
	}

	/** Launches the session's summary on its active classes, at the class's hours */
	@FlowAction(name = "lancarSumario", description = "Lança o sumário da aula")
	public FlowActionResult<DetalheAula> lancarSumario(SumarioSession sumarioSession) {
		try {
			if (!getSMDRules().canLancarSumarioObj(sumarioSession))
				return conditionFailed(null, "O sumário da aula não pode ser lançado");
			SumariosAulas sumario = getSumario(sumarioSession);
			// The class number is overwritten only when the session gives one.
			if (sumarioSession.getNumAula() != null)
				sumario.setNumeroAula(sumarioSession.getNumAula());
			// Hours are minutes from midnight, from the session or the schedule configuration; the
			// end adds the lesson's length.
			sumario.setHoraInicial(SMDRules.getHoraInicio(sumarioSession)).setHoraFinal(SMDRules.getHoraFim(sumarioSession));
			sumarioSession.setSumario(gravarSumario(sumario, SMDConstants.STATUS_SUMARIO_LANCADO, getAulasActivas(sumarioSession)));
			return new FlowActionResult<DetalheAula>(FlowActionResults.SUCCESS, sumarioSession.getMainDetalheAula());
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The services mark that the teacher missed the class (with the session's observations) */
	@FlowAction(name = "marcarFaltaSumario", description = "Marca falta ao docente na aula")
	public FlowActionResult<DetalheAula> marcarFaltaSumario(SumarioSession sumarioSession) {
		try {
			if (!getSMDRules().canMarcarFaltaSumarioObj(sumarioSession))
				return conditionFailed(null, "Não pode ser marcada falta ao docente na aula");
			SumariosAulas sumario = getSumario(sumarioSession);
			sumario.setObsMarcFalt(sumarioSession.getObservacoes());
			gravarSumario(sumario, SMDConstants.STATUS_SUMARIO_FALTOU, getAulasActivas(sumarioSession));
			return new FlowActionResult<DetalheAula>(FlowActionResults.SUCCESS, sumarioSession.getMainDetalheAula());
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Stores the changes to the session's written summary (its state kept) */
	@FlowAction(name = "modificarSumario", description = "Modifica o sumário da aula")
	public FlowActionResult<SumariosAulas> modificarSumario(SumarioSession sumarioSession) {
		try {
			if (!getSMDRules().canModificarSumarioObj(sumarioSession))
				return conditionFailed(null, "O sumário da aula não pode ser modificado");
			SumariosAulas sumario = getSumario(sumarioSession);
			// The stored state is kept; a summary with no state yet is stored as launched.
			Long codeEstado = sumario.getTableStasumarios() == null ? SMDConstants.STATUS_SUMARIO_LANCADO
					: sumario.getTableStasumarios().getCodeStaSum();
			sumario = gravarSumario(sumario, codeEstado, getAulasActivas(sumarioSession));
			sumarioSession.setSumario(sumario);
			return new FlowActionResult<SumariosAulas>(FlowActionResults.SUCCESS, sumario);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
