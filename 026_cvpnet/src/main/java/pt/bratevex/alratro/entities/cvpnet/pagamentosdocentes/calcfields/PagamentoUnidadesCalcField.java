/*
 * Shows each PagamentoDocente's number of units as its total value divided by its unit value, at
 * one decimal place.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;

public class PagamentoUnidadesCalcField extends AbstractCalcField {
	
	Map<String,String> messages;
	
	public PagamentoUnidadesCalcField(Map<String, String> messages) {
		this.messages = messages;
	}
	
	@Override
	public String getOrderByField() {
		// Sorting this column orders by the codeEstado attribute, not by the computed units.
		return "codeEstado";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PagamentoDocente pagamentoDocente = (PagamentoDocente) record;
		
		// Scale 1 with HALF_EVEN, e.g. 105 / 20 = 5.25 rounds to 5.2; a zero unit value makes
		// divide throw ArithmeticException.
		BigDecimal unidades = pagamentoDocente.getValorTotal().divide(pagamentoDocente.getValorUnidade(), 1, RoundingMode.HALF_EVEN);
		return unidades.toPlainString();
	}
}
