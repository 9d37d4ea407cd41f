/*
 * Decides what a user may do with teaching-service sets and their versions, counts and checks the
 * teaching service unit requests of a version, builds the SQL of classes that still lack a unit,
 * and analyses the requests already on a unit. Every permission check joins a state test on the
 * version with a lookup of the person's profile actions in the requests-management application.
 * The three context fields are filled through the rules manager by the static factories.
 * Request-counting methods share the same completeness test, and the analysis splits a date
 * interval into stretches with a constant set of running requests.
 */
package pt.bratevex.alratro.model.rules.csd.conjuntos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.List;
import java.util.Map;
import pt.bratevex.alratro.model.data.web_csd.AccoesPerfis;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDConstants;
import pt.bratevex.alratro.model.rules.csd.pedidos.AccoesGestaoPedidosUSD;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.model.storedprocs.csd.ValidacaoPedidosUSDResult;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.utils.common.DateUtils;

/**
 * The rules of Conjuntos; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "Conjuntos", parentGroup = "NETPA")
public abstract class ConjuntosRules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class loads, from the IoC registry; all factories go through it.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/** The instance for an employee (or teacher) user. */
	public static ConjuntosRules getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.FuncionarioUser user) throws MissingContextException, RuleGroupException {
		// Delegates to the general factory, so an employee user is handled like any other ALRATRO
		// user.
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	/** The instance for an employee user given by its interface (the ALRATRO users implement it as FuncionarioUser). */
	public static ConjuntosRules getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.IFuncionarioUser user) throws MissingContextException, RuleGroupException {
		// A user of another implementation fails with MissingContextException instead of a
		// ClassCastException; a null user passes through unchanged.
		if (user != null && !(user instanceof AbstractALRATROUser))
			throw new MissingContextException("The user of " + ConjuntosRules.class.getSimpleName() + " must be an ALRATRO user: " + user.getClass().getName());
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	public static ConjuntosRules getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, RuleGroupException {
		// The keys are the names of the three context-parameter fields below, which the manager
		// fills on the instance it returns.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getRuleGroupInstance(ConjuntosRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

	/** Access action (ACCOES.ACCAO of the requests management application) that lets a person create sets */
	public static final String ACCAO_CRIAR_CONJUNTOS = "CRIAR_CONJUNTOS";

	/** Access action that lets a person conclude sets */
	public static final String ACCAO_CONCLUIR_CONJUNTOS = "CONCLUIR_CONJUNTOS";

	/** Access action that lets a person approve sets */
	public static final String ACCAO_APROVAR_CONJUNTOS = "APROVAR_CONJUNTOS";

	/** Access action that lets a person homologate sets */
	public static final String ACCAO_HOMOLOGAR_CONJUNTOS = "HOMOLOGAR_CONJUNTOS";

	private Long getCodeFuncionarioUser() {
		// Users that are not employees get null, which makes every permission check built on
		// hasAccao return false.
		return user instanceof FuncionarioUser ? ((FuncionarioUser) user).getCodeFuncionario() : null;
	}

	/** Whether one of the person's profiles holds the access action of the requests management application. */
	private boolean hasAccao(Long codeFuncionario, String accao) throws DataSetException {
		if (codeFuncionario == null)
			return false;
		// True when at least one profile-action row links this person to the action within the
		// requests-management application.
		return alratro.getWEBCSD().getAccoesPerfisDataSet().query().equals("perfis.funcionarios.codeFuncionario", codeFuncionario)
				.equals("accoes.aplicacao", AccoesGestaoPedidosUSD.CSD_GESTAO_PEDIDOS).equals("accoes.accao", accao).count() > 0;
	}

	private static boolean isEstado(VersaoConjuntoDsd versao, Long codeEstado) {
		// A null version or one without a state is never in any state; codeEstado itself must not
		// be null, as equals is called on it.
		return versao != null && versao.getTableEstadoAltPedido() != null
				&& codeEstado.equals(versao.getTableEstadoAltPedido().getCodeEstado());
	}

	@RuleEvaluation(name = "canCriarConjuntos", description = "O utilizador pode criar conjuntos")
	public boolean canCriarConjuntos() throws DataSetException {
		return hasAccao(getCodeFuncionarioUser(), ACCAO_CRIAR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canConcluirConjuntos", description = "O utilizador pode concluir conjuntos")
	public boolean canConcluirConjuntos() throws DataSetException {
		return hasAccao(getCodeFuncionarioUser(), ACCAO_CONCLUIR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canAprovacaoConjuntos", description = "O utilizador pode aprovar conjuntos")
	public boolean canAprovacaoConjuntos() throws DataSetException {
		return hasAccao(getCodeFuncionarioUser(), ACCAO_APROVAR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canHomologacaoConjuntos", description = "O utilizador pode homologar conjuntos")
	public boolean canHomologacaoConjuntos() throws DataSetException {
		return hasAccao(getCodeFuncionarioUser(), ACCAO_HOMOLOGAR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canEliminar", description = "O conjunto em elaboração pode ser eliminado por quem o pode criar")
	public boolean canEliminar(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		// Only versions still being elaborated may be deleted, and only by someone with the create
		// action.
		return isEstado(versao, CSDConstants.ESTADO_EM_ELABORACAO) && hasAccao(codeFuncionario, ACCAO_CRIAR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canConcluir", description = "O conjunto em elaboração pode ser concluído")
	public boolean canConcluir(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		return isEstado(versao, CSDConstants.ESTADO_EM_ELABORACAO) && hasAccao(codeFuncionario, ACCAO_CONCLUIR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canCancelar", description = "O conjunto elaborado pode voltar a elaboração")
	public boolean canCancelar(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		// Moving an elaborated version back needs the same conclude action as concluding it.
		return isEstado(versao, CSDConstants.ESTADO_ELABORADO) && hasAccao(codeFuncionario, ACCAO_CONCLUIR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canAprovar", description = "O conjunto elaborado pode ser aprovado")
	public boolean canAprovar(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		return isEstado(versao, CSDConstants.ESTADO_ELABORADO) && hasAccao(codeFuncionario, ACCAO_APROVAR_CONJUNTOS);
	}

	@RuleExecution(name = "canHomologar", description = "O conjunto aprovado pode ser homologado")
	public RuleResult<Boolean> canHomologar(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		// Same two-part test as the boolean rules, but returned as a RuleResult that carries the
		// value twice.
		boolean result = isEstado(versao, CSDConstants.ESTADO_APROVADO) && hasAccao(codeFuncionario, ACCAO_HOMOLOGAR_CONJUNTOS);
		return new RuleResult<Boolean>(result, result);
	}

	@RuleEvaluation(name = "canAbrirVersao", description = "Do conjunto aprovado ou homologado pode ser aberta nova versão")
	public boolean canAbrirVersao(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		// Either of the two states qualifies; the homologated state constant comes from the
		// requests flow rather than CSDConstants.
		return (isEstado(versao, CSDConstants.ESTADO_APROVADO) || isEstado(versao, PedidosUSDFlow.ESTADO_HOMOLOGADO))
				&& hasAccao(codeFuncionario, ACCAO_CRIAR_CONJUNTOS);
	}

	@RuleEvaluation(name = "canCopiarVersao", description = "O conjunto pode ser copiado por quem pode criar conjuntos")
	public boolean canCopiarVersao(Long codeFuncionario, VersaoConjuntoDsd versao) throws DataSetException {
		// Any existing version may be copied, whatever its state.
		return versao != null && hasAccao(codeFuncionario, ACCAO_CRIAR_CONJUNTOS);
	}

	private List<PedidoAltUsd> getPedidos(Long idVersao) throws DataSetException {
		return alratro.getWEBCSD().getPedidoAltUsdDataSet().query().equals("versaoConjuntoDsd.id", idVersao).asList();
	}

	private static boolean porPreencher(PedidoAltUsd pedido) {
		// A request counts as unfilled when it lacks the teacher or the function, or lacks both
		// the weekly and the annual hours; one kind of hours is enough.
		return pedido.getFuncionariosByCdDocente() == null || pedido.getTableFuncaoDoc() == null
				|| (pedido.getNumberHoraSemnl() == null && pedido.getNumberHoraAnual() == null);
	}

	@RuleEvaluation(name = "hasUSDComInformacaoPorPreencher", description = "A versão do conjunto tem USD com docente, função ou horas por preencher")
	public boolean hasUSDComInformacaoPorPreencher(Long idVersao) throws DataSetException {
		// A missing version has no requests, so nothing is reported as unfilled.
		if (idVersao == null)
			return false;
		// Stops at the first unfilled request instead of scanning the whole version.
		for (PedidoAltUsd pedido : getPedidos(idVersao))
			if (porPreencher(pedido))
				return true;
		return false;
	}

	public boolean hasUSDComInformacaoPorPreencher(VersaoConjuntoDsd versao) throws DataSetException {
		// Null-tolerant overload that unwraps the version's id.
		return versao != null && hasUSDComInformacaoPorPreencher(versao.getId());
	}

	@RuleEvaluation(name = "isConjuntoComUSDSPreenchidas", description = "Todas as USD do conjunto estão preenchidas")
	public boolean isConjuntoComUSDSPreenchidas(ConjuntoDsd conjunto) throws DataSetException {
		// A missing set is treated as filled.
		if (conjunto == null)
			return true;
		// The stored flag "S" short-circuits the check without querying the requests.
		if ("S".equals(conjunto.getUsdPreenchidas()))
			return true;
		// Without a version there are no requests to check, so the set is filled; otherwise it is
		// filled when no request of the version is unfilled.
		return conjunto.getVersaoConjuntoDsd() == null || !hasUSDComInformacaoPorPreencher(conjunto.getVersaoConjuntoDsd().getId());
	}

	@RuleExecution(name = "getTotaisUSDPorConjunto", description = "Totais de USD (TOTAL, PREENCHIDOS) por versão de conjunto")
	public Map<String, GenericBeanAttributes> getTotaisUSDPorConjunto() throws DataSetException {
		Map<String, GenericBeanAttributes> result = new HashMap<String, GenericBeanAttributes>();
		// Only requests linked to a version are loaded; versions with no requests are absent from
		// the map.
		for (PedidoAltUsd pedido : alratro.getWEBCSD().getPedidoAltUsdDataSet().query().isNotNull("versaoConjuntoDsd.id").asList()) {
			// The key is the version id as text, for example 42 becomes "42".
			String key = pedido.getVersaoConjuntoDsd().getId() + "";
			GenericBeanAttributes totals = result.get(key);
			if (totals == null) {
				totals = new GenericBeanAttributes();
				totals.setAttribute("TOTAL", 0L);
				totals.setAttribute("PREENCHIDOS", 0L);
				result.put(key, totals);
			}
			// Every request adds one to TOTAL, and only complete ones, by the same porPreencher
			// test, add one to PREENCHIDOS.
			totals.setAttribute("TOTAL", (Long) totals.getAttribute("TOTAL") + 1);
			if (!porPreencher(pedido))
				totals.setAttribute("PREENCHIDOS", (Long) totals.getAttribute("PREENCHIDOS") + 1);
		}
		return result;
	}

	private static String literal(String value) {
		// Wraps the value in single quotes and doubles each quote inside, so O'Neil becomes
		// 'O''Neil'.
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * The SQL of the classes (CD_DISCIP, DS_DISCIP, CD_TURMA, CD_DURACAO) of the school year and institution, in the given
	 * periods (comma separated), that have no teaching service unit yet (DOC_TURMA) (asked for in sets or not).
	 * The values are checked (numbers) or quoted, as the callers run the text as it is.
	 */
	@RuleExecution(name = "getUSDCriarAutomaticamenteSQLPorInstituicao", description = "SQL das turmas sem USD a criar automaticamente")
	public String getUSDCriarAutomaticamenteSQL(Long codeInstituicao, String codeLectivo, String periodos, String cursos, String areas,
			String departamentos, boolean porUnidadeCurricular) {
		StringBuilder sql = new StringBuilder();
		// Per course unit the rows are made DISTINCT.
		sql.append("SELECT ").append(porUnidadeCurricular ? "DISTINCT " : "")
				.append("T.CD_DISCIP, D.DS_DISCIP, T.CD_TURMA, T.CD_DURACAO\n");
		sql.append("FROM TURMA T, TBDISCIP D\n");
		sql.append("WHERE T.CD_DISCIP = D.CD_DISCIP\n");
		// The school year is parsed as a number before quoting, so " 007 " becomes '7'; a null or
		// non-numeric year throws before any SQL is built.
		sql.append("AND T.CD_LECTIVO = ").append(literal(String.valueOf(Long.valueOf(codeLectivo.trim())))).append("\n");
		// With no institution the classes of every institution are included.
		if (codeInstituicao != null)
			sql.append("AND D.CD_INSTITUIC = ").append(codeInstituicao).append("\n");
		// Each non-blank comma-separated period is trimmed and quoted, so "A, ,B" becomes IN ('A',
		// 'B').
		if (periodos != null && !periodos.trim().isEmpty()) {
			StringBuilder in = new StringBuilder();
			for (String periodo : periodos.split(","))
				if (!periodo.trim().isEmpty())
					in.append(in.length() == 0 ? "" : ", ").append(literal(periodo.trim()));
			sql.append("AND T.CD_DURACAO IN (").append(in).append(")\n");
		}
		// Sets by courses, areas or departments are narrowed by the sets' own associations, not here.
		if (departamentos != null && !departamentos.trim().isEmpty())
			sql.append("AND D.CD_DEPART IN (").append(numbers(departamentos)).append(")\n");
		// Excludes a class once a DOC_TURMA row exists for the same year, period, course unit and
		// class.
		sql.append("AND NOT EXISTS (SELECT 1 FROM DOC_TURMA DT WHERE DT.CD_LECTIVO = T.CD_LECTIVO AND DT.CD_DURACAO = T.CD_DURACAO\n");
		sql.append("                AND DT.CD_DISCIP = T.CD_DISCIP AND DT.CD_TURMA = T.CD_TURMA)\n");
		// The text ends with a newline, so callers can append further AND conditions.
		return sql.toString();
	}

	private static String numbers(String values) {
		StringBuilder result = new StringBuilder();
		for (String value : values.split(","))
			if (!value.trim().isEmpty())
				result.append(result.length() == 0 ? "" : ", ").append(Long.valueOf(value.trim()));
		// Each value must parse as a Long, or NumberFormatException is thrown; with no values left
		// the list becomes -1.
		return result.length() == 0 ? "-1" : result.toString();
	}

	@RuleExecution(name = "getUSDCriarAutomaticamenteSQL", description = "SQL das turmas do conjunto sem USD, a criar automaticamente")
	public String getUSDCriarAutomaticamenteSQL(Long idConjunto) throws DataSetException {
		// A null id and an unknown id both end in the same DataSetException.
		ConjuntoDsd conjunto = idConjunto == null ? null : alratro.getWEBCSD().getConjuntoDsdDataSet().get(idConjunto);
		if (conjunto == null)
			throw new DataSetException("Conjunto inexistente: " + idConjunto);
		// Builds the general SQL without DISTINCT and without department filter, using the set's
		// institution, school year and periods.
		String sql = getUSDCriarAutomaticamenteSQL(
				conjunto.getTableInstituic() == null ? null : conjunto.getTableInstituic().getCodeInstituic(),
				conjunto.getTableLectivo().getCodeLectivo(), conjunto.getPeriodos(), null, null, null, false);
		// A set tied to one course unit narrows the SQL further; the code is reparsed as a Long
		// before being appended after the NOT EXISTS clause.
		if (conjunto.getTableDiscip() != null)
			sql += "AND T.CD_DISCIP = " + Long.valueOf(conjunto.getTableDiscip().getCodeDiscip().toString()) + "\n";
		return sql;
	}

	@RuleExecution(name = "getNumberUSDCriarAutomaticamente", description = "Número de USD a criar automaticamente no conjunto")
	public long getNumberUSDCriarAutomaticamente(Long idConjunto) throws DataSetException {
		// Runs the set's SQL and counts the rows returned, loading them all to do so.
		return alratro.getSession().createSQLQuery(getUSDCriarAutomaticamenteSQL(idConjunto)).list().size();
	}

	/**
	 * One day in milliseconds, 86,400,000, used to turn inclusive end days into exclusive
	 * boundaries and back.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	private static BigDecimal soma(BigDecimal total, BigDecimal valor) {
		// Null values are skipped, so a request without hours leaves the total unchanged.
		return valor == null ? total : total.add(valor);
	}

	/** The date of the request's attribute (null when it has none). */
	private static Date data(PedidoAltUsd pedido, String atributo) {
		Object value = pedido.getAttribute(atributo);
		// A missing attribute or one holding something other than a Date yields null, so the
		// request is treated as having no bound on that side.
		return value instanceof Date ? (Date) value : null;
	}

	private static Date data(String value) {
		try {
			// Blank or unparsable text yields null instead of an exception, which makes the
			// analysis skip the partial totals.
			return value == null || value.trim().isEmpty() ? null : DateUtils.stringToSimpleDate(value.trim());
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	/**
	 * Analyses the requests (PEDIDO_ALT_USD) that already exist on the teaching service unit (school year, period, course
	 * unit and the classes, comma separated), other than the request given and those cancelled or not homologated: the
	 * requests and the hours they allocate and, in the interval asked (dataInicial to dataFinal), the partial totals, one
	 * for each stretch of it in which the same requests run (a request with no dates runs the whole interval).
	 */
	@RuleExecution(name = "analisaPedidosUSD", description = "Analisa os pedidos existentes de uma unidade de serviço docente")
	public ValidacaoPedidosUSDResult analisaPedidosUSD(String codeLectivo, String codePeriodo, String codeDiscip, String turmas,
			String idPedido, String dataInicial, String dataFinal) throws DataSetException {
		ValidacaoPedidosUSDResult result = new ValidacaoPedidosUSDResult();
		// Matches the year, period and course unit exactly and the class against the
		// comma-separated list.
		Query<PedidoAltUsd> query = alratro.getWEBCSD().getPedidoAltUsdDataSet().query()
				.equals(PedidoAltUsd.FK().turma().id().CODELECTIVO(), codeLectivo)
				.equals(PedidoAltUsd.FK().turma().id().CODEDURACAO(), codePeriodo)
				.equals(PedidoAltUsd.FK().turma().id().CODEDISCIP(), codeDiscip)
				.in(PedidoAltUsd.FK().turma().id().CODETURMA(), turmas);
		// Leaves out the request being edited, so its own hours are not counted against it.
		if (idPedido != null && !idPedido.trim().isEmpty())
			query.notEquals("id", idPedido.trim());
		// Sorted by id, so the existing requests and every stretch list keep id order.
		for (PedidoAltUsd pedido : query.sortBy("id").asList()) {
			Long estado = pedido.getTableEstadoAltPedido() == null ? null : pedido.getTableEstadoAltPedido().getCodeEstado();
			// Requests with no state are kept; only cancelled and not homologated ones are
			// skipped.
			if (PedidosUSDFlow.ESTADO_CANCELADO.equals(estado) || PedidosUSDFlow.ESTADO_NAO_HOMOLOGADO.equals(estado))
				continue;
			result.getPedidosExistentes().add(pedido);
			result.setTotalHorasSemanaisAlocadas(soma(result.getTotalHorasSemanaisAlocadas(), pedido.getNumberHoraSemnl()));
			result.setTotalHorasPeriodoAlocadas(soma(result.getTotalHorasPeriodoAlocadas(), pedido.getNumberHoraAnual()));
		}
		Date inicio = data(dataInicial), fim = data(dataFinal);
		// Without a valid interval, or with no requests, only the list and overall totals are
		// returned.
		if (inicio == null || fim == null || fim.before(inicio) || result.getPedidosExistentes().isEmpty())
			return result;
		// The stretches start at the interval's start and wherever a request starts or ends (the day after) within it.
		TreeSet<Long> limites = new TreeSet<Long>();
		limites.add(inicio.getTime());
		// The end is stored as the day after, so every stretch is a half-open range of whole days.
		limites.add(fim.getTime() + DIA);
		for (PedidoAltUsd pedido : result.getPedidosExistentes()) {
			Date de = data(pedido, "dataInicio"), ate = data(pedido, "dataFim");
			// A start on the interval's first day adds nothing new, and starts outside the
			// interval are ignored.
			if (de != null && de.after(inicio) && !de.after(fim))
				limites.add(de.getTime());
			// An end on the interval's last day already matches the final boundary, so only
			// earlier ends add one.
			if (ate != null && !ate.before(inicio) && ate.before(fim))
				limites.add(ate.getTime() + DIA);
		}
		Long anterior = null;
		// The TreeSet yields boundaries in ascending order with duplicates merged; each
		// consecutive pair forms one stretch.
		for (Long limite : limites) {
			if (anterior != null) {
				List<PedidoAltUsd> records = new ArrayList<PedidoAltUsd>();
				BigDecimal semanais = BigDecimal.ZERO, periodo = BigDecimal.ZERO;
				for (PedidoAltUsd pedido : result.getPedidosExistentes()) {
					Date de = data(pedido, "dataInicio"), ate = data(pedido, "dataFim");
					// Testing only the stretch's first day is enough, as no request starts or ends
					// inside a stretch. For the interval day 1 to day 10 and one request from day
					// 4 to day 6, the boundaries are 1, 4, 7 and 11, giving stretches 1–3, 4–6 and
					// 7–10, with the request only in 4–6.
					if ((de == null || de.getTime() <= anterior) && (ate == null || ate.getTime() >= anterior)) {
						records.add(pedido);
						semanais = soma(semanais, pedido.getNumberHoraSemnl());
						periodo = soma(periodo, pedido.getNumberHoraAnual());
					}
				}
				// Stretches where no request runs produce no partial total.
				if (!records.isEmpty()) {
					GenericBeanAttributes parcial = new GenericBeanAttributes();
					parcial.setAttribute("data_inicio", new Date(anterior));
					// Converts the exclusive boundary back to the stretch's last included day.
					parcial.setAttribute("data_fim", new Date(limite - DIA));
					parcial.setAttribute("records", records);
					parcial.setAttribute("horas_semanais", semanais);
					parcial.setAttribute("horas_periodo", periodo);
					result.getTotaisParciais().add(parcial);
				}
			}
			anterior = limite;
		}
		return result;
	}
}
