package pt.bratevex.alratro.model.rules.cxa;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The payment plan of an account: the items of the current account that are paid in instalments, with the amount of
 * each.
 */
public class PlanoPagamentos {

	private Long codeConta;

	/**
	 * LinkedHashMap keeps items in the order they were added. Putting an item again replaces its
	 * amount but keeps its original position.
	 */
	private Map<Long, BigDecimal> prestacoesItemCC = new LinkedHashMap<Long, BigDecimal>();

	public PlanoPagamentos(Long codeConta) {
		this.codeConta = codeConta;
	}

	public Long getCodeConta() {
		return codeConta;
	}

	/**
	 * The instalment amount by item of the current account.
	 */
	public Map<Long, BigDecimal> getPrestacoesItemCC() {
		// This returns the map itself, so the rules fill it in place.
		return prestacoesItemCC;
	}
}
