package pt.bratevex.alratro.entities.documentos.aluno;

/**
 * A document request that cannot go into (or out of) the student's shopping cart; the message is a message key or
 * the reason.
 */
public class ShoppingCartException extends Exception {

	private static final long serialVersionUID = 1L;

	public ShoppingCartException(String message) {
		super(message);
	}

	/**
	 * The message becomes the cause's toString(), not a message key.
	 */
	public ShoppingCartException(Throwable cause) {
		super(cause);
	}
}
