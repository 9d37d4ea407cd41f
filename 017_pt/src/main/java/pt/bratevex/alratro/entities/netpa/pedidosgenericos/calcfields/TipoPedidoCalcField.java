/*
 * Shows the description of a Pedido's type. It asks the DIF IoC registry for the
 * ITipoPedidoAlteracaoDados implementation registered under the pedido's tipoPedido and returns
 * its getDescricao.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import java.util.Map;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.model.data.alratro.Pedido;

public class TipoPedidoCalcField extends AbstractCalcField {
	
	Map<String, String> stageMessages;
	
	public TipoPedidoCalcField(Map<String, String> stageMessages) throws NumberFormatException, DataSetException {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		String result = null;
		
		Pedido pedido = (Pedido)record;
		
		// Looks the type up in the registry once per row. The cast needs the registered
		// implementation to be an ITipoPedidoAlteracaoDados.
		result = ((ITipoPedidoAlteracaoDados)DIFIoCRegistry.getRegistry().getImplementation(ITipoPedidoAlteracaoDados.class, pedido.getTipoPedido())).getDescricao();
				
		return result;
	}
	
}
