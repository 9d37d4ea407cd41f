package pt.bratevex.alratro.model.rules.cse.metodoavaliacao;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of MetodoAvaliacao; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "MetodoAvaliacao", parentGroup = "NETPA")
public abstract class MetodoAvaliacaoRules extends AbstractRuleGroup {

	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static MetodoAvaliacaoRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The key "alratro" is the name of the @ContextParameter field below.
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(MetodoAvaliacaoRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;


	/** The state code of a request ('1' pending, '2' approved, '3' refused), null when it has none. */
	public static Long getEstado(AltMetodoAva pedido) {
		if (pedido == null || pedido.getTableEstAltMetAva() == null || pedido.getTableEstAltMetAva().getCodeEstado() == null)
			return null;
		// Character.getNumericValue turns the code character into its digit, so '2' gives 2L,
		// which matches the Long constants. A letter code gives 10 or more, and any other
		// character gives -1.
		return Long.valueOf(Character.getNumericValue(pedido.getTableEstAltMetAva().getCodeEstado()));
	}

	/** Whether the request was already carried over to the enrolment. */
	public static boolean isProcessado(AltMetodoAva pedido) {
		// The constant comes first, so a null flag means not processed.
		return pedido != null && "S".equals(pedido.getProcessado());
	}

	/** The request of the enrolment waiting for a decision, if any. */
	public static AltMetodoAva getPedidoPendente(Inscri inscri) {
		if (inscri == null || inscri.getAltMetodoAvas() == null)
			return null;
		// The first pending request in the list's order is returned. A null entry is passed over,
		// since getEstado gives null for it.
		for (AltMetodoAva pedido : inscri.getAltMetodoAvas())
			if (MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.equals(getEstado(pedido)))
				return pedido;
		return null;
	}

	/**
	 * Whether today is in the period for asking to change the evaluation method. The model holds no dates of that period
	 * (neither ConfigCse nor the configuration of the method changes has them), so no request period is open.
	 */
	public boolean isDentroPeriodoAlteracaoMetodo() {
		return false;
	}

	/** A student may ask once per enrolment, when it has an evaluation method and no request yet. */
	public boolean canAlunoEfectuarPedido(Inscri inscri) {
		// A null list and an empty list both mean no request yet. Any earlier request, whatever
		// its state, blocks a new one.
		return inscri != null && inscri.getTableMetodosCurso() != null
				&& (inscri.getAltMetodoAvas() == null || inscri.getAltMetodoAvas().isEmpty());
	}

	/** A student may cancel his request while it waits for a decision. */
	public boolean canCancelarPedido(Inscri inscri) {
		return getPedidoPendente(inscri) != null;
	}

	/** A request waiting for a decision may be approved. */
	public boolean canAprovarPedido(AltMetodoAva pedido) {
		return MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.equals(getEstado(pedido));
	}

	/** A request waiting for a decision may be refused. */
	public boolean canRecusarPedido(AltMetodoAva pedido) {
		return MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.equals(getEstado(pedido));
	}

	/** A decided request not yet carried over may go back to waiting for a decision. */
	public boolean canReverterPedido(AltMetodoAva pedido) {
		Long estado = getEstado(pedido);
		// A request already carried over can no longer be reverted, even when it was approved or
		// refused.
		return !isProcessado(pedido)
				&& (MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO.equals(estado) || MetodoAvaliacaoConstants.CODE_ESTADO_RECUSADO.equals(estado));
	}

	/** An approved request not yet carried over may be exported to the enrolment. */
	public boolean canExportarPedido(AltMetodoAva pedido) {
		return !isProcessado(pedido) && MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO.equals(getEstado(pedido));
	}
}
