/*
 * Provides a grid calculated column for PedidoAltUsd records that shows the class's discipline
 * description followed by its code in parentheses, and sorts by the description.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;

public class DisciplinaCalcField extends AbstractCalcField {
	
	@Override
	public String getOrderByField() {
		return PedidoAltUsd.FK().turma().tableDiscip().DESCDISCIP();
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PedidoAltUsd registo = (PedidoAltUsd) record;
		// Turma, its discipline and the code must be non-null; a description "Math" with code 42
		// renders as "Math (42)".
		return registo.getTurma().getTableDiscip().getDescDiscip() + " (" + registo.getTurma().getTableDiscip().getCodeDiscip().toString() + ")";
	}

}
