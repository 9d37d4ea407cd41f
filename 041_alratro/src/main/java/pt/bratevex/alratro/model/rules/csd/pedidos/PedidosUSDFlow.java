/*
 * Records change requests on teaching-service units (PedidoAltUsd rows) and moves them through
 * their states. Each register action builds a request on an existing class with criarPedido. It
 * then fills the reason, dates and optional factor with descrever and ponderar, and tags the
 * objective and unit with marcar; each helper returns the same request, so the calls nest. State
 * changes go through mudarEstado, which checks the current state against an allowed list and
 * writes a history row before the update. Every action catches any exception and hands it back
 * inside a FAILED result.
 */
package pt.bratevex.alratro.model.rules.csd.pedidos;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltHist;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDConstants;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of PedidosUSD; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "PedidosUSD", parentGroup = "NETPA")
public abstract class PedidosUSDFlow extends AbstractFlow {

	/**
	 * Looked up once, when the class loads, from the IoC registry; every getInstance overload ends
	 * in its getFlowInstance call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	/** The instance for an employee (or teacher) user. */
	public static PedidosUSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.FuncionarioUser user) throws MissingContextException, FlowException {
		// The cast selects the overload that builds the parameter map, so this call does not
		// resolve back to itself.
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	/** The instance for an employee user given by its interface (the ALRATRO users implement it as FuncionarioUser). */
	public static PedidosUSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.IFuncionarioUser user) throws MissingContextException, FlowException {
		// A null user passes this check and reaches the flow manager as a null context parameter;
		// a non-null user of another class is refused here rather than failing at the cast.
		if (user != null && !(user instanceof AbstractALRATROUser))
			throw new MissingContextException("The user of " + PedidosUSDFlow.class.getSimpleName() + " must be an ALRATRO user: " + user.getClass().getName());
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	/**
	 * The instance for the teacher signed in on the context, as the teachers' stage asks for it with the configured sets
	 * mode (CSDConfiguration.getModoConjuntosActivo); the flow does not depend on it (a request in a set has its set version).
	 */
	public static PedidosUSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context, String modoConjuntosActivo) throws MissingContextException, FlowException {
		// The modoConjuntosActivo argument is not read; the user is a new DocenteUser built from
		// the context.
		return getInstance(alratro, context, (AbstractALRATROUser) new pt.bratevex.alratro.users.DocenteUser(context));
	}

	public static PedidosUSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getFlowInstance(PedidosUSDFlow.class, parameters);
	}

	/**
	 * These three fields are filled from the parameter map of getInstance; every data-set lookup
	 * in the helpers goes through alratro.
	 */
	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

	/** Homologated (after approval) */
	public static final Long ESTADO_HOMOLOGADO = 4L;

	/** Not approved / not homologated */
	public static final Long ESTADO_NAO_HOMOLOGADO = 5L;

	/** Cancelled by whoever asked */
	public static final Long ESTADO_CANCELADO = 6L;

	/**
	 * What a request action registered: the change request (PEDIDO_ALT_USD) it created or changed.
	 */
	public static class RegistoPedidoDSD {

		private PedidoAltUsd pedidoAltUsd;

		public RegistoPedidoDSD(PedidoAltUsd pedidoAltUsd) {
			this.pedidoAltUsd = pedidoAltUsd;
		}

		public PedidoAltUsd getPedidoAltUsd() {
			return pedidoAltUsd;
		}
	}

	/** The rules of the requests, with this flow's context. */
	public PedidosUSDRules getPedidosUSDRules() throws MissingContextException, RuleGroupException, pt.bratevex.dif.rules.exceptions.TooManyContextParamsException {
		// Built anew on each call with this flow's own alratro, context and user; eliminarPedido
		// takes its permission check from it.
		return PedidosUSDRules.getInstance(alratro, context, user);
	}

	private FlowActionResult<RegistoPedidoDSD> failed(Exception e) {
		// The registo is null on failure, so a caller reads the exception, not getPedidoAltUsd,
		// when the result is FAILED.
		return new FlowActionResult<RegistoPedidoDSD>(FlowActionResults.FAILED, null, e);
	}

	private FlowActionResult<RegistoPedidoDSD> success(PedidoAltUsd pedido) {
		// Wraps the request as returned by the insert, update or delete that the action ran last.
		return new FlowActionResult<RegistoPedidoDSD>(FlowActionResults.SUCCESS, new RegistoPedidoDSD(pedido));
	}

	private TableEstadoAltPedido getEstado(Long codeEstado) throws DataSetException {
		TableEstadoAltPedido estado = alratro.getWEBCSD().getTableEstadoAltPedidoDataSet().get(codeEstado);
		// An unknown state code becomes a DataSetException instead of a null state, so the action
		// fails before anything is updated with it.
		if (estado == null)
			throw new DataSetException("Estado de pedido inexistente: " + codeEstado);
		return estado;
	}

	private Funcionarios getFuncionario(Long codeFuncionario) throws DataSetException {
		// A null code gives a null employee without touching the data set, which is how the
		// automatic add leaves the teacher empty.
		return codeFuncionario == null ? null : alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario);
	}

	private static BigDecimal toNumber(String value) {
		// A blank value gives null, and a comma is read as the decimal point, so " 12,5 " becomes
		// 12.5. Text that is still not a number throws NumberFormatException, which the calling
		// action turns into FAILED.
		return value == null || value.trim().isEmpty() ? null : new BigDecimal(value.trim().replace(',', '.'));
	}

	private PedidoAltUsd getPedido(Long idPedido) throws DataSetException {
		// A null id and an id with no row end in the same DataSetException.
		PedidoAltUsd pedido = idPedido == null ? null : alratro.getWEBCSD().getPedidoAltUsdDataSet().get(idPedido);
		if (pedido == null)
			throw new DataSetException("Pedido inexistente: " + idPedido);
		return pedido;
	}

	/** Fills the request's teaching data (the values given; blank ones stay as they were). */
	private void preencherDados(PedidoAltUsd pedido, String horasSemanais, String horasPeriodo, String funcaoDocente,
			String descAgrupamento) throws DataSetException {
		// Only non-blank values are written, so an edit can leave the hours or function unchanged
		// by passing null or spaces.
		if (horasSemanais != null && !horasSemanais.trim().isEmpty())
			pedido.setNumberHoraSemnl(toNumber(horasSemanais));
		if (horasPeriodo != null && !horasPeriodo.trim().isEmpty())
			pedido.setNumberHoraAnual(toNumber(horasPeriodo));
		if (funcaoDocente != null && !funcaoDocente.trim().isEmpty()) {
			// The function code must parse as a Long, or NumberFormatException is thrown, and it
			// must name an existing TableFuncaoDoc row.
			TableFuncaoDoc funcao = alratro.getCSD().getTableFuncaoDocDataSet().get(Long.valueOf(funcaoDocente.trim()));
			if (funcao == null)
				throw new DataSetException("Função de docente inexistente: " + funcaoDocente);
			pedido.setTableFuncaoDoc(funcao);
		}
		// Unlike the other fields, a blank grouping description clears the stored value to null,
		// while null leaves it unchanged.
		if (descAgrupamento != null)
			pedido.setDescAgrupamento(descAgrupamento.trim().isEmpty() ? null : descAgrupamento.trim());
	}

	/** Keeps the request's reason, teaching dates and requirements (the values given; blank ones stay as they were). */
	private static PedidoAltUsd descrever(PedidoAltUsd pedido, String motivo, String dataInicial, String dataFinal, String requisitos) {
		// Static and returning its argument, so it nests between criarPedido and marcar. Blank
		// values keep what the request already had.
		if (motivo != null && !motivo.trim().isEmpty())
			pedido.setMotivo(motivo.trim());
		if (dataInicial != null && !dataInicial.trim().isEmpty())
			pedido.setDataInicio(pt.bratevex.alratro.model.data.AttributeParser.toDate(dataInicial));
		if (dataFinal != null && !dataFinal.trim().isEmpty())
			pedido.setDataFim(pt.bratevex.alratro.model.data.AttributeParser.toDate(dataFinal));
		if (requisitos != null && !requisitos.trim().isEmpty())
			pedido.setRequisitos(requisitos.trim());
		return pedido;
	}

	/** Keeps the request's service factor (factorPond), the forms' factorServico, when given. */
	private static PedidoAltUsd ponderar(PedidoAltUsd pedido, String factorServico) {
		// Parsed like toNumber, so "1,5" becomes 1.5; a null or blank factor keeps the current
		// one.
		if (factorServico != null && !factorServico.trim().isEmpty())
			pedido.setFactorPond(new java.math.BigDecimal(factorServico.trim().replace(',', '.')));
		return pedido;
	}

	/** Creates a request on a class (confirmed requests are made elaborated, the others stay in preparation). */
	private PedidoAltUsd criarPedido(String codeLectivo, String codeDuracao, Long codeDocente, Long codeDiscip, String codeTurma,
			Long userPedido, String horasSemanais, String horasPeriodo, String funcaoDocente, String descAgrupamento,
			boolean confirmaPedido, Long idVersaoConjunto) throws DataSetException {
		// The class key is built from discipline, duration, school year and class code in that
		// order; the request also takes its teaching period from this class.
		Turma turma = alratro.getCSE().getTurmaDataSet().get(new TurmaId(codeDiscip, codeDuracao, codeLectivo, codeTurma));
		if (turma == null)
			throw new DataSetException("Turma inexistente: " + codeLectivo + "/" + codeDuracao + "/" + codeDiscip + "/" + codeTurma);
		PedidoAltUsd pedido = new PedidoAltUsd();
		pedido.setTurma(turma);
		pedido.setTablePeriodolectivo(turma.getTablePeriodolectivo());
		pedido.setFuncionariosByCdDocente(getFuncionario(codeDocente));
		// The requester is also recorded as the first person to set the state.
		pedido.setFuncionariosByUserPedido(getFuncionario(userPedido));
		pedido.setFuncionariosByUserEstado(getFuncionario(userPedido));
		// setDataPedido returns the request, so the chain sets the state date to the very Date
		// just stored as the request date.
		pedido.setDataPedido(new java.util.Date()).setDataEstado(pedido.getDataPedido());
		// The set version is optional. When given, it must exist and, if it has a state, be in
		// preparation; otherwise the request is not inserted.
		if (idVersaoConjunto != null) {
			VersaoConjuntoDsd versao = alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().get(idVersaoConjunto);
			if (versao == null)
				throw new DataSetException("Versão de conjunto inexistente: " + idVersaoConjunto);
			if (versao.getTableEstadoAltPedido() != null
					&& !CSDConstants.ESTADO_EM_ELABORACAO.equals(versao.getTableEstadoAltPedido().getCodeEstado()))
				throw new DataSetException("O conjunto não está em elaboração");
			pedido.setVersaoConjuntoDsd(versao);
		}
		// Hours, function and grouping are filled before the insert, so they are saved with the
		// first row.
		preencherDados(pedido, horasSemanais, horasPeriodo, funcaoDocente, descAgrupamento);
		// A confirmed request starts in ESTADO_ELABORADO and any other in ESTADO_EM_ELABORACAO; no
		// history row is written for this first state.
		pedido.setTableEstadoAltPedido(getEstado(confirmaPedido ? CSDConstants.ESTADO_ELABORADO : CSDConstants.ESTADO_EM_ELABORACAO));
		// The row returned by insert is the object that descrever, ponderar and marcar go on to
		// change.
		return alratro.getWEBCSD().getPedidoAltUsdDataSet().insert(pedido);
	}

	/** The request's objective (I add, A change, E delete) and the teaching-service unit (DOC_TURMA) it is about. */
	private PedidoAltUsd marcar(PedidoAltUsd pedido, String objectivo, Long idDSD) throws DataSetException {
		// descrever and ponderar only change the object in memory after the insert; this update is
		// what saves their values together with the objective and unit.
		pedido.setObjectivo(objectivo);
		pedido.setCodeDocTurma(idDSD);
		return alratro.getWEBCSD().getPedidoAltUsdDataSet().update(pedido);
	}

	/** Records the request's new state, by whom and when, in its state history (PEDIDO_ALT_HIST). */
	private void registarHistorico(PedidoAltUsd pedido) throws DataSetException {
		// Copies the state, the user and date of the change, the set version and the reason from
		// the request, so it must run after those are set on it.
		alratro.getWEBCSD().getPedidoAltHistDataSet().insert(new PedidoAltHist().setPedidoAltUsd(pedido).setFuncionarios(pedido.getFuncionariosByUserEstado())
				.setTableEstadoAltPedido(pedido.getTableEstadoAltPedido()).setVersaoConjuntoDsd(pedido.getVersaoConjuntoDsd()).setDataEstado(pedido.getDataEstado()).setMotivo(pedido.getMotivo()));
	}

	/** Moves the request to the state, by the user, with the reason, when it is in one of the states it may leave. */
	private FlowActionResult<RegistoPedidoDSD> mudarEstado(Long idPedido, Long userEstado, String motivo, Long novoEstado, Long... estadosPermitidos) {
		try {
			PedidoAltUsd pedido = getPedido(idPedido);
			// A request with no state gives null, which no allowed code equals, so it is refused.
			Long atual = pedido.getTableEstadoAltPedido() == null ? null : pedido.getTableEstadoAltPedido().getCodeEstado();
			boolean permitido = false;
			// Example: cancelarPedido allows EM_ELABORACAO and ELABORADO. A request in ELABORADO
			// matches the second code and is let through; one in APROVADO matches neither.
			for (Long estado : estadosPermitidos)
				permitido |= estado.equals(atual);
			if (!permitido)
				throw new DataSetException("O pedido " + idPedido + " não está num estado que permita esta operação");
			// The reason is replaced only when non-blank, so with a null motivo the previous
			// reason stays on the request and goes into the history row.
			descrever(pedido, motivo, null, null, null).setTableEstadoAltPedido(getEstado(novoEstado));
			pedido.setFuncionariosByUserEstado(getFuncionario(userEstado)).setDataEstado(new java.util.Date());
			// The history row is inserted before the request update and takes the state, user and
			// date set just above.
			registarHistorico(pedido);
			return success(alratro.getWEBCSD().getPedidoAltUsdDataSet().update(pedido));
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "registarPedidoAdicionarUSD", description = "Regista um pedido de adição de uma unidade de serviço docente")
	public FlowActionResult<RegistoPedidoDSD> registarPedidoAdicionarUSD(String codeLectivo, String codeDuracao, Long codeDocente,
			Long codeDiscip, String codeTurma, Long idDSD, String motivo, Long userPedido, String dataInicial, String dataFinal,
			String horasSemanais, String horasPeriodo, String funcaoDocente, String descAgrupamento, String requisitos,
			boolean confirmaPedido, Long idVersaoConjunto, String factorServico) throws pt.bratevex.dif.exception.security.IdentityManagerException,
			pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException, pt.bratevex.dif.exception.InternalFrameworkException, pt.bratevex.alratro.ALRATROException {
		try {
			return success(marcar(ponderar(descrever(criarPedido(codeLectivo, codeDuracao, codeDocente, codeDiscip, codeTurma, userPedido, horasSemanais,
					horasPeriodo, funcaoDocente, descAgrupamento, confirmaPedido, idVersaoConjunto), motivo, dataInicial, dataFinal, requisitos), factorServico), "I", idDSD));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Adds a request in preparation, in the given set, with no teacher, hours, function or
	 * grouping. No objective or unit is marked, so the row is only inserted.
	 */
	@FlowAction(name = "registarPedidoAdicionarAutimaticoUSD", description = "Regista automaticamente, num conjunto, um pedido de adição de USD para uma turma")
	public FlowActionResult<RegistoPedidoDSD> registarPedidoAdicionarAutimaticoUSD(String codeLectivo, String codeDuracao,
			Long codeDiscip, String codeTurma, Long userPedido, Long idVersaoConjunto) {
		try {
			return success(criarPedido(codeLectivo, codeDuracao, null, codeDiscip, codeTurma, userPedido, null, null, null, null, false,
					idVersaoConjunto));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Same chain as the add action, but without ponderar and outside any set, with objective A; a
	 * null confirmaPedido counts as false.
	 */
	@FlowAction(name = "registarPedidoAlterarUSD", description = "Regista um pedido de alteração de uma unidade de serviço docente existente")
	public FlowActionResult<RegistoPedidoDSD> registarPedidoAlterarUSD(String codeLectivo, String codeDuracao, Long codeDocente,
			Long codeDiscip, String codeTurma, Long idDSD, String motivo, Long userPedido, String dataInicial, String dataFinal,
			String horasSemanais, String horasPeriodo, String funcaoDocente, String descAgrupamento, String requisitos,
			Boolean confirmaPedido) {
		try {
			return success(marcar(descrever(criarPedido(codeLectivo, codeDuracao, codeDocente, codeDiscip, codeTurma, userPedido, horasSemanais,
					horasPeriodo, funcaoDocente, descAgrupamento, Boolean.TRUE.equals(confirmaPedido), null), motivo, dataInicial, dataFinal, requisitos), "A", idDSD));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Only the reason is described; hours, function, grouping and dates stay unset, and the
	 * objective is E.
	 */
	@FlowAction(name = "registarPedidoEliminarUSD", description = "Regista um pedido de eliminação de uma unidade de serviço docente existente")
	public FlowActionResult<RegistoPedidoDSD> registarPedidoEliminarUSD(String codeLectivo, String codeDuracao, Long codeDocente,
			Long codeDiscip, String codeTurma, Long idDSD, String motivo, Long userPedido, Boolean confirmaPedido) {
		try {
			return success(marcar(descrever(criarPedido(codeLectivo, codeDuracao, codeDocente, codeDiscip, codeTurma, userPedido, null, null, null, null,
					Boolean.TRUE.equals(confirmaPedido), null), motivo, null, null, null), "E", idDSD));
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "alterarPedido", description = "Altera os dados de um pedido ainda não aprovado")
	public FlowActionResult<RegistoPedidoDSD> alterarPedido(Long idPedido, String motivo, Long userEstado, String dataInicial,
			String dataFinal, String horasSemanais, String horasPeriodo, String funcaoDocente, String requisitos, Boolean confirmaPedido,
			String factorServico, String descAgrupamento, Long codeDocenteNovo) {
		try {
			PedidoAltUsd pedido = getPedido(idPedido);
			Long atual = pedido.getTableEstadoAltPedido() == null ? null : pedido.getTableEstadoAltPedido().getCodeEstado();
			// Only requests in preparation or elaborated can be edited; any other state, or none,
			// is refused.
			if (!CSDConstants.ESTADO_EM_ELABORACAO.equals(atual) && !CSDConstants.ESTADO_ELABORADO.equals(atual))
				throw new DataSetException("O pedido " + idPedido + " já não pode ser alterado");
			// Reason, dates and requirements are applied first, then the factor, then hours,
			// function and grouping; blank values keep the stored ones.
			preencherDados(ponderar(descrever(pedido, motivo, dataInicial, dataFinal, requisitos), factorServico), horasSemanais, horasPeriodo, funcaoDocente, descAgrupamento);
			if (codeDocenteNovo != null)
				pedido.setFuncionariosByCdDocente(getFuncionario(codeDocenteNovo));
			// Confirming moves the request to elaborated; not confirming never moves it back, so
			// an elaborated request stays elaborated.
			if (Boolean.TRUE.equals(confirmaPedido))
				pedido.setTableEstadoAltPedido(getEstado(CSDConstants.ESTADO_ELABORADO));
			// The state user and date change on every edit, even when the state does not, and no
			// history row is written here.
			pedido.setFuncionariosByUserEstado(getFuncionario(userEstado)).setDataEstado(new java.util.Date());
			return success(alratro.getWEBCSD().getPedidoAltUsdDataSet().update(pedido));
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "alterarDocentePedido", description = "Altera o docente de um pedido ainda não aprovado")
	public FlowActionResult<RegistoPedidoDSD> alterarDocentePedido(Long idPedido, String motivo, Long userEstado, Boolean confirmaPedido,
			Long codeDocenteNovo) {
		// Every data field is null, so only the teacher, the reason, the state user and, when
		// confirmaPedido is true, the state can change.
		return alterarPedido(idPedido, motivo, userEstado, null, null, null, null, null, null, confirmaPedido, null, null,
				codeDocenteNovo);
	}

	@FlowAction(name = "cancelarPedido", description = "Cancela um pedido ainda não aprovado")
	public FlowActionResult<RegistoPedidoDSD> cancelarPedido(Long idPedido, Long userEstado, String motivo) {
		// Allowed from EM_ELABORACAO or ELABORADO.
		return mudarEstado(idPedido, userEstado, motivo, ESTADO_CANCELADO, CSDConstants.ESTADO_EM_ELABORACAO, CSDConstants.ESTADO_ELABORADO);
	}

	@FlowAction(name = "concluirPedido", description = "Conclui a elaboração de um pedido")
	public FlowActionResult<RegistoPedidoDSD> concluirPedido(Long idPedido, Long userEstado) {
		// Allowed only from EM_ELABORACAO, with no reason, so the previous reason is kept.
		return mudarEstado(idPedido, userEstado, null, CSDConstants.ESTADO_ELABORADO, CSDConstants.ESTADO_EM_ELABORACAO);
	}

	@FlowAction(name = "aprovarPedido", description = "Aprova um pedido elaborado")
	public FlowActionResult<RegistoPedidoDSD> aprovarPedido(Long idPedido, Long userEstado, String motivo) {
		// Allowed only from ELABORADO.
		return mudarEstado(idPedido, userEstado, motivo, CSDConstants.ESTADO_APROVADO, CSDConstants.ESTADO_ELABORADO);
	}

	@FlowAction(name = "homologarPedido", description = "Homologa um pedido aprovado")
	public FlowActionResult<RegistoPedidoDSD> homologarPedido(Long idPedido, Long userEstado, String motivo) {
		// Allowed only from APROVADO.
		return mudarEstado(idPedido, userEstado, motivo, ESTADO_HOMOLOGADO, CSDConstants.ESTADO_APROVADO);
	}

	@FlowAction(name = "naoHomologarPedido", description = "Recusa (não aprova / não homologa) um pedido")
	public FlowActionResult<RegistoPedidoDSD> naoHomologarPedido(Long idPedido, Long userEstado, String motivo) {
		// Both an elaborated and an approved request end in ESTADO_NAO_HOMOLOGADO.
		return mudarEstado(idPedido, userEstado, motivo, ESTADO_NAO_HOMOLOGADO, CSDConstants.ESTADO_ELABORADO, CSDConstants.ESTADO_APROVADO);
	}

	@FlowAction(name = "eliminarPedido", description = "Elimina um pedido em elaboração do próprio utilizador")
	public FlowActionResult<RegistoPedidoDSD> eliminarPedido(Long codeFuncionario, Long idPedido) {
		try {
			PedidoAltUsd pedido = getPedido(idPedido);
			// The request must be in preparation, and must belong to this employee or sit in a set
			// still in preparation, as canEliminarPedido decides.
			if (!getPedidosUSDRules().canEliminarPedido(codeFuncionario, pedido))
				throw new DataSetException("O pedido " + idPedido + " não pode ser eliminado");
			alratro.getWEBCSD().getPedidoAltUsdDataSet().delete(pedido);
			// The object of the deleted row is still returned in the success result.
			return success(pedido);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
