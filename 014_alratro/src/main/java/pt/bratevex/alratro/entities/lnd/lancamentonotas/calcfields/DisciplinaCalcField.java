/*
 * Labels a reopening request with its pauta's TableDiscip description and code in brackets, such
 * as "Name (101)". It has no sort field.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;

public class DisciplinaCalcField extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PedidoPauta pedidoPauta = (PedidoPauta)record;
		return pedidoPauta.getPautas().getTableDiscip().getDescDiscip()  + " (" + pedidoPauta.getPautas().getTableDiscip().getCodeDiscip() + ")";
	}

}
