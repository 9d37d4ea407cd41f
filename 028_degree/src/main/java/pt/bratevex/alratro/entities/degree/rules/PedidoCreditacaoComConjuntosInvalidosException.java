/*
 * Business error raised when some items of a credit request have invalid file sets; it carries
 * those items so callers can report which ones failed.
 */
package pt.bratevex.alratro.entities.degree.rules;

import java.util.List;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;

public class PedidoCreditacaoComConjuntosInvalidosException extends BusinessException {
	
	private static final long serialVersionUID = -8779186499612495149L;
	
	private List<PedidoCredItem> itemsInvalidos;
	
	public PedidoCreditacaoComConjuntosInvalidosException(List<PedidoCredItem> itemsInvalidos) {
		super("Alguns items do pedido tem conjuntos de ficheiros inválidos");
		this.itemsInvalidos = itemsInvalidos;
	}
	
	/**
	 * Returns the same list passed to the constructor, with no copy made.
	 */
	public List<PedidoCredItem> getItemsInvalidos() {
		return itemsInvalidos;
	}
	
}
