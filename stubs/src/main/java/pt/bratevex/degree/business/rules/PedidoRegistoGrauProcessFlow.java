/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.rules): the steps of the degree registration request process. */
package pt.bratevex.degree.business.rules;

import pt.bratevex.degree.business.types.EstadoRegistoGrau;
import pt.bratevex.degree.model.data.PedidoRegistoGrau;
import pt.bratevex.degree.model.data.TableEstadoRegistoGrau;
import pt.bratevex.dif.model.dataset.DataSetException;

public class PedidoRegistoGrauProcessFlow {

	private static PedidoRegistoGrauProcessFlow instance = new PedidoRegistoGrauProcessFlow();

	public static PedidoRegistoGrauProcessFlow getInstance() {
		return instance;
	}

	/** Puts the request in the finalized state and saves it. */
	public PedidoRegistoGrau finalizarPedidoRegistoGrau(PedidoRegistoGrau pedido) throws DataSetException {
		TableEstadoRegistoGrau estado = TableEstadoRegistoGrau.getDataSetInstance().get(EstadoRegistoGrau.FINALIZADO.getId().toString());
		if (estado == null)
			estado = new TableEstadoRegistoGrau().setId(EstadoRegistoGrau.FINALIZADO.getId()).setDescricao(EstadoRegistoGrau.FINALIZADO.name());
		pedido.setTableEstadoRegistoGrau(estado);
		return PedidoRegistoGrau.getDataSetInstance().update(pedido);
	}
}
