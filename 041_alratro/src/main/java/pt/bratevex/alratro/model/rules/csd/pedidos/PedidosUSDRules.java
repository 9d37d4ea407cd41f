/*
 * Answers yes-or-no questions about change requests, from a request's state, its set version's
 * state and the employee codes on it. The teacher checks take the request id as text and load the
 * row themselves; the employee checks take the request object. Small static helpers read the state
 * code, treat "not yet approved" as in preparation or elaborated, and test whether a person asked
 * for the request or is its teacher.
 */
package pt.bratevex.alratro.model.rules.csd.pedidos;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDConstants;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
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

/**
 * The rules of PedidosUSD; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "PedidosUSD", parentGroup = "NETPA")
public abstract class PedidosUSDRules extends AbstractRuleGroup {

	/**
	 * Looked up once from the IoC registry; every getInstance overload ends in its
	 * getRuleGroupInstance call.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/** The instance for an employee (or teacher) user. */
	public static PedidosUSDRules getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.FuncionarioUser user) throws MissingContextException, RuleGroupException {
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	/** The instance for an employee user given by its interface (the ALRATRO users implement it as FuncionarioUser). */
	public static PedidosUSDRules getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.IFuncionarioUser user) throws MissingContextException, RuleGroupException {
		// A null user passes through as a null context parameter; a non-null user of another class
		// is refused with MissingContextException.
		if (user != null && !(user instanceof AbstractALRATROUser))
			throw new MissingContextException("The user of " + PedidosUSDRules.class.getSimpleName() + " must be an ALRATRO user: " + user.getClass().getName());
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	public static PedidosUSDRules getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getRuleGroupInstance(PedidosUSDRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

	private static Long estado(PedidoAltUsd pedido) {
		// A null request and a request with no state both give null, which equals none of the
		// CSDConstants codes, so every check built on it is false.
		return pedido == null || pedido.getTableEstadoAltPedido() == null ? null : pedido.getTableEstadoAltPedido().getCodeEstado();
	}

	private static boolean emElaboracao(PedidoAltUsd pedido) {
		return CSDConstants.ESTADO_EM_ELABORACAO.equals(estado(pedido));
	}

	private static boolean porAprovar(PedidoAltUsd pedido) {
		// Not yet approved means in preparation or elaborated.
		return emElaboracao(pedido) || CSDConstants.ESTADO_ELABORADO.equals(estado(pedido));
	}

	/** Whether the request is the person's: asked by them or about them. */
	private static boolean isDoFuncionario(Long codeFuncionario, PedidoAltUsd pedido) {
		// Either employee link may be missing; a match on either one is enough.
		if (codeFuncionario == null || pedido == null)
			return false;
		return (pedido.getFuncionariosByUserPedido() != null
				&& codeFuncionario.equals(pedido.getFuncionariosByUserPedido().getCodeFuncionario()))
				|| (pedido.getFuncionariosByCdDocente() != null
						&& codeFuncionario.equals(pedido.getFuncionariosByCdDocente().getCodeFuncionario()));
	}

	private PedidoAltUsd getPedido(String idPedido) throws DataSetException {
		// A null or blank id gives null without a lookup; non-numeric text throws
		// NumberFormatException.
		return idPedido == null || idPedido.trim().isEmpty() ? null
				: alratro.getWEBCSD().getPedidoAltUsdDataSet().get(Long.valueOf(idPedido.trim()));
	}

	/** The request's set of requests, when it belongs to one, is still being prepared. */
	private static boolean conjuntoAberto(PedidoAltUsd pedido) {
		VersaoConjuntoDsd versao = pedido.getVersaoConjuntoDsd();
		// A request outside any set, or in a set that has no state, counts as open.
		return versao == null || versao.getTableEstadoAltPedido() == null
				|| CSDConstants.ESTADO_EM_ELABORACAO.equals(versao.getTableEstadoAltPedido().getCodeEstado());
	}

	@RuleEvaluation(name = "canDocenteCancelarPedido", description = "O docente pode cancelar o seu pedido ainda não aprovado")
	public boolean canDocenteCancelarPedido(Long codeDocente, String idPedido) throws DataSetException {
		PedidoAltUsd pedido = getPedido(idPedido);
		// Cancelling needs ELABORADO only, while deleting, changing and concluding below need
		// EM_ELABORACAO.
		return isDoFuncionario(codeDocente, pedido) && CSDConstants.ESTADO_ELABORADO.equals(estado(pedido));
	}

	@RuleEvaluation(name = "canDocenteEliminarPedido", description = "O docente pode eliminar o seu pedido em elaboração")
	public boolean canDocenteEliminarPedido(Long codeDocente, String idPedido) throws DataSetException {
		PedidoAltUsd pedido = getPedido(idPedido);
		return isDoFuncionario(codeDocente, pedido) && emElaboracao(pedido);
	}

	@RuleEvaluation(name = "canDocenteAlterarPedido", description = "O docente pode alterar o seu pedido em elaboração")
	public boolean canDocenteAlterarPedido(Long codeDocente, String idPedido) throws DataSetException {
		PedidoAltUsd pedido = getPedido(idPedido);
		return isDoFuncionario(codeDocente, pedido) && emElaboracao(pedido);
	}

	@RuleEvaluation(name = "canDocenteConcluirPedido", description = "O docente pode concluir o seu pedido em elaboração")
	public boolean canDocenteConcluirPedido(Long codeDocente, String idPedido) throws DataSetException {
		PedidoAltUsd pedido = getPedido(idPedido);
		return isDoFuncionario(codeDocente, pedido) && emElaboracao(pedido);
	}

	@RuleEvaluation(name = "canAlterarPedido", description = "O funcionário pode alterar o pedido ainda não aprovado (de conjunto em elaboração)")
	public boolean canAlterarPedido(Long codeFuncionario, PedidoAltUsd pedido) {
		// Unlike the teacher checks, this does not test whose request it is; any non-null employee
		// code passes that part.
		return codeFuncionario != null && pedido != null && porAprovar(pedido) && conjuntoAberto(pedido);
	}

	@RuleEvaluation(name = "canAlterarDocentePedido", description = "O funcionário pode trocar o docente do pedido ainda não aprovado")
	public boolean canAlterarDocentePedido(Long codeFuncionario, PedidoAltUsd pedido) {
		return canAlterarPedido(codeFuncionario, pedido);
	}

	@RuleEvaluation(name = "canEliminarPedido", description = "O pedido em elaboração pode ser eliminado por quem o fez (ou, num conjunto em elaboração, pelo gestor)")
	public boolean canEliminarPedido(Long codeFuncionario, PedidoAltUsd pedido) {
		if (pedido == null || !emElaboracao(pedido))
			return false;
		// Example: an employee who neither asked for nor teaches the request passes by the second
		// branch when it is in preparation inside a set in preparation; outside a set, only the
		// owner passes.
		return isDoFuncionario(codeFuncionario, pedido) || (pedido.getVersaoConjuntoDsd() != null && conjuntoAberto(pedido));
	}

	@RuleEvaluation(name = "hasUSDComInformacaoPorPreencher", description = "O pedido não tem docente, função ou horas preenchidos")
	public boolean hasUSDComInformacaoPorPreencher(PedidoAltUsd pedido) {
		// True when the teacher or the function is missing, or when both hour fields are null; one
		// hour field set is enough.
		return pedido != null && (pedido.getFuncionariosByCdDocente() == null || pedido.getTableFuncaoDoc() == null
				|| (pedido.getNumberHoraSemnl() == null && pedido.getNumberHoraAnual() == null));
	}

	@RuleEvaluation(name = "canInserirPedidoObj", description = "Podem ser inseridos pedidos (fora de conjunto ou num conjunto em elaboração)")
	public boolean canInserirPedidoObj(VersaoConjuntoDsd versao) {
		// The same test as conjuntoAberto, on a version, with a null version meaning a request
		// outside any set.
		return versao == null || versao.getTableEstadoAltPedido() == null
				|| CSDConstants.ESTADO_EM_ELABORACAO.equals(versao.getTableEstadoAltPedido().getCodeEstado());
	}
}
