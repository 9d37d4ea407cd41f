/*
 * Chooses the text shown as a PedidoDet's new value: descNovo if set, otherwise vlNovo, otherwise
 * "-".
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;

public class ValorNovoCalcField extends AbstractCalcField {

	public ValorNovoCalcField() {
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = null;
		PedidoDet pedidoDet = (PedidoDet) record;
		
		// The description comes first. With descNovo null and vlNovo "12" the result is "12". An
		// empty descNovo is not null, so it is shown as it is.
		if (pedidoDet.getDescNovo() == null) {
			if (pedidoDet.getVlNovo() == null) {
				result = "-";
			}
			else {
				result = pedidoDet.getVlNovo();
			}
		}
		else {
			result = pedidoDet.getDescNovo();
		}
		return result;
	}
	
}
