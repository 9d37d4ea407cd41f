package pt.bratevex.alratro.model.rules.revisaonotas;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/**
 * The rules of the grade revisions (revisão de notas); instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "RevisaoNotasRules", parentGroup = "NETPA")
public abstract class RevisaoNotasRules extends AbstractRuleGroup {

	/**
	 * Resolved once from the IoC registry when the class loads; every getInstance call of this
	 * class goes through it.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static RevisaoNotasRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(RevisaoNotasRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The request type of a copy of the exam */
	public static final String TIPO_PEDIDO_COPIA_PROVA = "COPIA_PROVA";

	/** The request type of a grade review */
	public static final String TIPO_PEDIDO_REVISAO_NOTA = "REVISAO_NOTA";

	/** The review type of the grade reviews (read once; invalidateCache drops it after a change) */
	private static TableTiposRevisao tableTiposRevisaoNota = null;

	/** Drops the cached review type, so the next call reads the changed settings */
	@RuleExecution(name = "invalidateCache", description = "Invalida a cache do tipo de revisão de nota")
	public void invalidateCache() {
		// The cache is static, so one call on any instance clears it for every instance.
		tableTiposRevisaoNota = null;
	}

	/** The review type of the grade reviews (WEB_CSE.TABLE_TIPOS_REVISAO, code CODE_TIPO_REVISAO_NOTA); null when not configured */
	@RuleExecution(name = "getTableTiposRevisaoNota", description = "Obtém o tipo de revisão de nota")
	public TableTiposRevisao getTableTiposRevisaoNota() throws DataSetException {
		// Copied into a local so a concurrent invalidateCache cannot turn the returned value into
		// null. A missing type is not cached, so it is read again on every call until it is
		// configured.
		TableTiposRevisao tipo = tableTiposRevisaoNota;
		if (tipo == null) {
			tipo = alratro.getRevisaoNotas().getTableTiposRevisaoDataSet().get(RevisaoNotasConstants.CODE_TIPO_REVISAO_NOTA.toString());
			tableTiposRevisaoNota = tipo;
		}
		return tipo;
	}

	/** The states of the review requests, by code */
	@RuleExecution(name = "getEstadosRevisao", description = "Obtém os estados dos pedidos de revisão")
	public RuleResult<Query<TableEstRevisao>> getEstadosRevisao() {
		return new RuleResult<Query<TableEstRevisao>>(true,
				alratro.getRevisaoNotas().getTableEstRevisaoDataSet().query().sortBy("codeEstado", SortMode.ASCENDING));
	}

	/** The fee (emolument) of a copy of the exam for the student; null when none is configured */
	@RuleExecution(name = "getValorEmolumentoCopiaProva", description = "Obtém o valor do emolumento do pedido de cópia da prova")
	public RuleResult<BigDecimal> getValorEmolumentoCopiaProva(Alunos aluno) {
		try {
			TableTiposRevisao tipo = getTableTiposRevisaoNota();
			// Without a review type, or with no copy fee on it, the result is a success with a
			// null value rather than a failure.
			return getValorEmolumento(aluno, tipo == null ? null : tipo.getTableEmolumeByCdEmolumeProva());
		} catch (Exception e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** The fee (emolument) of a grade review for the student; null when none is configured */
	@RuleExecution(name = "getValorEmolumentoRevisao", description = "Obtém o valor do emolumento do pedido de revisão de nota")
	public RuleResult<BigDecimal> getValorEmolumentoRevisao(Alunos aluno) {
		try {
			TableTiposRevisao tipo = getTableTiposRevisaoNota();
			return getValorEmolumento(aluno, tipo == null ? null : tipo.getTableEmolumeByCdEmolume());
		} catch (Exception e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/**
	 * The value of the emolument in the price table of the student's current account, for the current school year
	 * (a value of that year wins over the emolument's total). Fails when the student has no current account.
	 */
	private RuleResult<BigDecimal> getValorEmolumento(Alunos aluno, TableEmolume emolumento) throws Exception {
		// No fee configured is a success with null. A missing current account, below, is a
		// failure.
		if (emolumento == null || emolumento.getCodeEmolume() == null)
			return new RuleResult<BigDecimal>(true, null);
		CXARules cxaRules = CXARules.getInstance(alratro);
		Contascorrentes conta = cxaRules.getContaCorrenteAluno(aluno.getId().getCodeCurso(), aluno.getId().getCodeAluno()).getResult();
		if (conta == null)
			return new RuleResult<BigDecimal>(new Exception("O aluno não tem conta corrente"));
		// A current account without a price table also yields a success with null.
		Long codePreco = cxaRules.getTabelaPrecosPorContaCorrente(conta.getNumberConta()).getResult();
		if (codePreco == null)
			return new RuleResult<BigDecimal>(true, null);
		TableLectivo lectivo = CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
		// The LEFT JOIN keeps the emolument row when the year has no price of its own, and NVL
		// then falls back to VL_TOTAL. For example, a VL_TOTAL of 25 with an EMOL_LETIVO value of
		// 30 for the year gives 30; with no row for the year it gives 25.
		SQLQuery query = alratro.getSession().createSQLQuery("SELECT NVL(L.VL_VALOR, E.VL_TOTAL) VL_VALOR\n"
				+ "FROM   VWEMOLUMENTOS E LEFT JOIN EMOL_LETIVO L\n"
				+ "ON     L.CD_PRECO = E.CD_PRECO AND L.CD_EMOLUMENTO = E.CD_EMOLUME AND L.CD_LECTIVO = ?\n"
				+ "WHERE  E.CD_PRECO = ?\n"
				+ "AND    E.CD_EMOLUME = ?");
		// The positions follow the order of the "?" marks: the year in the ON clause, then the
		// price table, then the emolument. Without a current year, "CD_LECTIVO = NULL" matches no
		// row, so VL_TOTAL is always used.
		query.setParameter(0, lectivo == null ? null : lectivo.getCodeLectivo());
		query.setParameter(1, codePreco);
		query.setParameter(2, emolumento.getCodeEmolume());
		List<?> valores = query.list();
		// Only the first row counts; no row gives a null value.
		Object valor = valores.isEmpty() ? null : valores.get(0);
		// Going through toString converts whatever Number type the driver returns into an exact
		// decimal.
		return new RuleResult<BigDecimal>(true, valor == null ? null : new BigDecimal(valor.toString()));
	}

	/** The state code of the request (null when it has none) */
	private static Long getCodeEstado(RevisaoNotas revisaoNotas) {
		return revisaoNotas == null || revisaoNotas.getTableEstRevisao() == null ? null
				: revisaoNotas.getTableEstRevisao().getCodeEstado();
	}

	/**
	 * A request without a state never matches. None of the given states may be null, or equals
	 * throws.
	 */
	private static boolean isEstado(RevisaoNotas revisaoNotas, Long... estados) {
		Long codeEstado = getCodeEstado(revisaoNotas);
		for (Long estado : estados)
			if (estado.equals(codeEstado))
				return true;
		return false;
	}

	private static boolean isRevisaoNota(RevisaoNotas revisaoNotas) {
		// Any type other than COPIA_PROVA counts as a grade review, including a null type.
		return revisaoNotas != null && !TIPO_PEDIDO_COPIA_PROVA.equals(revisaoNotas.getTipoPedido());
	}

	/** The request of the evaluation (null when there is none) */
	public RevisaoNotas getRevisaoNota(Avaluno avaluno) {
		if (avaluno == null || avaluno.getRevisaoNotases() == null || avaluno.getRevisaoNotases().isEmpty())
			return null;
		// Only the first element of the collection is used, in that collection's iteration order.
		return avaluno.getRevisaoNotases().iterator().next();
	}

	/** Whether today is within the given number of days after the evaluation (no number of days: no limit) */
	private static boolean isDentroPeriodo(Date data, Long numberDias) {
		// The null-days check comes first, so no limit applies even when the date is missing.
		if (numberDias == null)
			return true;
		if (data == null)
			return false;
		Calendar limite = Calendar.getInstance();
		limite.setTime(data);
		// The limit is midnight at the start of day numberDias + 1, so the whole last day counts.
		// For example, an evaluation on the 10th with 5 days gives a limit of the 16th at 00:00.
		// The calculation uses the JVM's default time zone.
		limite.add(Calendar.DAY_OF_MONTH, numberDias.intValue() + 1);
		limite.set(Calendar.HOUR_OF_DAY, 0);
		limite.set(Calendar.MINUTE, 0);
		limite.set(Calendar.SECOND, 0);
		limite.set(Calendar.MILLISECOND, 0);
		return new Date().before(limite.getTime());
	}

	/**
	 * A read error is treated like an unconfigured type: the period checks then have no limit, and
	 * a copy request is not allowed.
	 */
	private TableTiposRevisao getTipoRevisao() {
		try {
			return getTableTiposRevisaoNota();
		} catch (DataSetException e) {
			return null;
		}
	}

	/** Whether the evaluation has a review request */
	@RuleEvaluation(name = "hasRevisaoNotas", description = "A avaliação tem pedido de revisão")
	public boolean hasRevisaoNotas(Avaluno avaluno) {
		return getRevisaoNota(avaluno) != null;
	}

	/** Whether the evaluation is within the days to ask for a copy of the exam */
	@RuleEvaluation(name = "isDataAvalicaoDentroPeriodoCopiaProva", description = "A avaliação está no prazo do pedido de cópia da prova")
	public boolean isDataAvalicaoDentroPeriodoCopiaProva(Avaluno avaluno) {
		TableTiposRevisao tipo = getTipoRevisao();
		return avaluno != null && isDentroPeriodo(avaluno.getDateAvalia(), tipo == null ? null : tipo.getNumberDiasPedirProva());
	}

	/** Whether the evaluation is within the days to ask for a grade review */
	@RuleEvaluation(name = "isDataAvalicaoDentroPeriodoLancamento", description = "A avaliação está no prazo do pedido de revisão")
	public boolean isDataAvalicaoDentroPeriodoLancamento(Avaluno avaluno) {
		TableTiposRevisao tipo = getTipoRevisao();
		return avaluno != null && isDentroPeriodo(avaluno.getDateAvalia(), tipo == null ? null : tipo.getNumberDiasPedirRev());
	}

	/** Whether the student may ask for a copy of the exam: a graded evaluation of a season with review, no request yet, in time, with a copy fee configured */
	@RuleEvaluation(name = "canAlunoLancarPedidoCopiaProva", description = "O aluno pode pedir cópia da prova")
	public boolean canAlunoLancarPedidoCopiaProva(Avaluno avaluno) {
		TableTiposRevisao tipo = getTipoRevisao();
		// The && order keeps every later call from seeing a null evaluation or type. A copy
		// request also needs a copy fee on the review type.
		return avaluno != null && avaluno.getNumberAvalia() != null && tipo != null && tipo.getTableEmolumeByCdEmolumeProva() != null
				&& avaluno.getTableEpoava() != null && "S".equals(avaluno.getTableEpoava().getRevisaoNota())
				&& !hasRevisaoNotas(avaluno) && isDataAvalicaoDentroPeriodoCopiaProva(avaluno);
	}

	/** Whether the student may ask for a grade review: no request yet (or a copy of the exam already handed), in time */
	@RuleEvaluation(name = "canAlunoLancarPedido", description = "O aluno pode pedir a revisão da nota")
	public boolean canAlunoLancarPedido(Avaluno avaluno) {
		if (avaluno == null || avaluno.getNumberAvalia() == null || avaluno.getTableEpoava() == null
				|| !"S".equals(avaluno.getTableEpoava().getRevisaoNota()))
			return false;
		RevisaoNotas revisao = getRevisaoNota(avaluno);
		// After a copy request, a review is allowed only once that request waits for the review
		// request. Unlike the copy, no fee is checked here.
		return (revisao == null || (TIPO_PEDIDO_COPIA_PROVA.equals(revisao.getTipoPedido())
				&& isEstado(revisao, RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PEDIDO_REVISAO)))
				&& isDataAvalicaoDentroPeriodoLancamento(avaluno);
	}

	/**
	 * Whether the teacher is within the days to answer. The request keeps no date of the start of the appreciation in
	 * the data model (DATE_INI_APREC), so the days count from the evaluation's date.
	 */
	@RuleEvaluation(name = "isDentroPeriodoRevisaoDocente", description = "O pedido está no prazo de resposta do docente")
	public boolean isDentroPeriodoRevisaoDocente(RevisaoNotas revisaoNotas) {
		// The deadline applies only while the request is in appreciation. Any other state, or a
		// null request, passes, and past this check the request is non-null.
		if (!isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO))
			return true;
		TableTiposRevisao tipo = getTipoRevisao();
		// The teacher's days are added to the request days, both counted from the evaluation date.
		// For example, 10 request days and 15 answer days give 25 days. No answer days means no
		// limit, and a request without an evaluation always passes.
		return revisaoNotas.getAvaluno() == null || isDentroPeriodo(revisaoNotas.getAvaluno().getDateAvalia(),
				tipo == null || tipo.getNumberDiasRespDoc() == null ? null
						: tipo.getNumberDiasRespDoc() + (tipo.getNumberDiasPedirRev() == null ? 0 : tipo.getNumberDiasPedirRev()));
	}

	/** Whether the services may validate the request (a review waiting for their evaluation) */
	@RuleEvaluation(name = "canValidarPedido", description = "O pedido pode ser validado")
	public boolean canValidarPedido(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas) && isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO);
	}

	/** Whether the request may be rejected (still open) */
	@RuleEvaluation(name = "canRejeitarPedido", description = "O pedido pode ser rejeitado")
	public boolean canRejeitarPedido(RevisaoNotas revisaoNotas) {
		// Unlike the other actions, this one applies to copy requests as well as reviews.
		return isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PROVA, RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO,
				RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO);
	}

	/** Whether the concluded request may be reopened */
	@RuleEvaluation(name = "canReabrirPedido", description = "O pedido pode ser reaberto")
	public boolean canReabrirPedido(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas) && isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_CONCLUIDO);
	}

	/** Whether the services may assign the teacher of the review */
	@RuleEvaluation(name = "canAtribuirDocenteRevisao", description = "Pode ser atribuído o docente da revisão")
	public boolean canAtribuirDocenteRevisao(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas)
				&& isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO);
	}

	/** Whether the teacher may give the revised grade (a review under his appreciation) */
	@RuleEvaluation(name = "canDocenteReverNota", description = "O docente pode rever a nota")
	public boolean canDocenteReverNota(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas) && isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO);
	}

	/** Whether the services may give the revised grade (an open review) */
	@RuleEvaluation(name = "canFuncionarioReverNota", description = "O funcionário pode rever a nota")
	public boolean canFuncionarioReverNota(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas)
				&& isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO);
	}

	/** Whether the teacher may conclude the request (revised grade given) */
	@RuleEvaluation(name = "canConcluirPedidoDocente", description = "O docente pode concluir o pedido")
	public boolean canConcluirPedidoDocente(RevisaoNotas revisaoNotas) {
		// canDocenteReverNota is false for a null request, so the && keeps getNumberNotaRev from
		// being called on null.
		return canDocenteReverNota(revisaoNotas) && revisaoNotas.getNumberNotaRev() != null;
	}

	/** Whether the services may conclude the request (revised grade given) */
	@RuleEvaluation(name = "canConcluirPedidoFuncionario", description = "O funcionário pode concluir o pedido")
	public boolean canConcluirPedidoFuncionario(RevisaoNotas revisaoNotas) {
		return canFuncionarioReverNota(revisaoNotas) && revisaoNotas.getNumberNotaRev() != null;
	}

	/** Whether the revised grade of the concluded request may be exported to the evaluation */
	@RuleEvaluation(name = "canExportarPedido", description = "A nota revista pode ser exportada")
	public boolean canExportarPedido(RevisaoNotas revisaoNotas) {
		return isRevisaoNota(revisaoNotas) && isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_CONCLUIDO)
				&& revisaoNotas.getNumberNotaRev() != null;
	}

	/** Whether the copy of the exam may be associated to the request (a copy request waiting for it) */
	@RuleEvaluation(name = "canAssociarProva", description = "Pode ser associada a prova ao pedido")
	public boolean canAssociarProva(RevisaoNotas revisaoNotas) {
		// Only copy requests qualify; grade reviews never take an exam.
		return revisaoNotas != null && TIPO_PEDIDO_COPIA_PROVA.equals(revisaoNotas.getTipoPedido())
				&& isEstado(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PROVA);
	}
}
