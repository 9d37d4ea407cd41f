/*
 * Turns a Pedido's single-letter estado into a label from stageMessages. "P", "C", "A" and "R" map
 * to estadoPendente, estadoCancelado, estadoAceite and estadoRejeitado.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.alratro.Pedido;

public class EstadoPedidoCalcField extends AbstractCalcField {
	
	Map<String, String> stageMessages;
	
	/**
	 * Declares checked exceptions, but only stores the map.
	 */
	public EstadoPedidoCalcField(Map<String, String> stageMessages) throws NumberFormatException, DataSetException {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		// Stays null for any other estado, including null, so such rows get a null value.
		String result = null;
		
		Pedido pedido = (Pedido)record;
		
		// Calling equals on the literal means a null estado falls through without a
		// NullPointerException.
		if ("P".equals(pedido.getEstado())) {
			result = stageMessages.get("estadoPendente");
		}
		else if ("C".equals(pedido.getEstado())) {
			result = stageMessages.get("estadoCancelado");
		}
		else if ("A".equals(pedido.getEstado())) {
			result = stageMessages.get("estadoAceite");
		}
		else if ("R".equals(pedido.getEstado())) {
			result = stageMessages.get("estadoRejeitado");
		}		
				
		return result;
	}
	
}
