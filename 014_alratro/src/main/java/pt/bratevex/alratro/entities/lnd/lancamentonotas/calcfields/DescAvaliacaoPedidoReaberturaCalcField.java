/*
 * Labels a reopening request (PedidoPauta) with its pauta's evaluation description, followed by
 * the group and evaluation codes in brackets. It has no sort field.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;

public class DescAvaliacaoPedidoReaberturaCalcField extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		PedidoPauta pedidoPauta = (PedidoPauta)record;
		TableEpoava tableEpoava = pedidoPauta.getPautas().getTableEpoava();
		// For example, description X, group 1 and evaluation 2 give "X (1 - 2)".
		return tableEpoava.getDescAvalia()  + " (" + tableEpoava.getId().getCodeGruAva() + " - " + tableEpoava.getId().getCodeAvalia() + ")";
	}
	

}
