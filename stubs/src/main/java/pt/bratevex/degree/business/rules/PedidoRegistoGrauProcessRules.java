/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.rules): the rules of the degree registration request process. */
package pt.bratevex.degree.business.rules;

import pt.bratevex.degree.business.types.EstadoRegistoGrau;
import pt.bratevex.degree.model.data.PedidoRegistoGrau;

public class PedidoRegistoGrauProcessRules {

	private static PedidoRegistoGrauProcessRules instance = new PedidoRegistoGrauProcessRules();

	public static PedidoRegistoGrauProcessRules getInstance() {
		return instance;
	}

	/** A request can be finalized while it is in none of the closing states (finalized, canceled, invalid). */
	public boolean canFinalizarPedidoRegistoGrau(PedidoRegistoGrau pedido) {
		Long estado = pedido.getTableEstadoRegistoGrau() == null ? null : pedido.getTableEstadoRegistoGrau().getId();
		return !EstadoRegistoGrau.FINALIZADO.getId().equals(estado) && !EstadoRegistoGrau.CANCELADO.getId().equals(estado)
				&& !EstadoRegistoGrau.INVALIDO.getId().equals(estado);
	}
}
