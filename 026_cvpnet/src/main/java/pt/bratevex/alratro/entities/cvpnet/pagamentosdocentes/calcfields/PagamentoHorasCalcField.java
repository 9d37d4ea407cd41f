/*
 * Computes a grid column value for a teacher payment record: the length of its first lesson in
 * hours, with one decimal place.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoAula;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;

public class PagamentoHorasCalcField extends AbstractCalcField {

	Map<String, String> messages;

	public PagamentoHorasCalcField(Map<String, String> messages) {

		this.messages = messages;
	}

	@Override
	public String getOrderByField() {

		// Sorting this column orders rows by "codeEstado" rather than by the computed hours.
		return "codeEstado";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PagamentoDocente pagamentoDocente = (PagamentoDocente) record;

		// Only the first lesson the iterator yields is used, and an empty lesson collection makes
		// next() throw.
		Long minutos = ((PagamentoAula) pagamentoDocente.getPagamentoAulas().iterator().next()).getHoraFinal() - ((PagamentoAula) pagamentoDocente.getPagamentoAulas().iterator().next()).getHoraInicial();

		// Converts the lesson duration from minutes to hours, with one decimal place
		BigDecimal horas = new BigDecimal(minutos.longValue()).divide(new BigDecimal(60), 1, RoundingMode.HALF_EVEN);

		// For example, 95 minutes gives 1.583…, which rounds to "1.6".
		return horas.toPlainString();
	}
}
