/*
 * Checked exception whose four constructors pass the message and cause straight to Exception, so
 * callers must catch or declare it.
 */
package tasks.taskexceptions;

public class ContaCorrenteException extends Exception {

	private static final long serialVersionUID = 1L;

	public ContaCorrenteException() {
		super();
	}

	public ContaCorrenteException(String message) {
		super(message);
	}

	public ContaCorrenteException(Throwable cause) {
		super(cause);
	}

	public ContaCorrenteException(String message, Throwable cause) {
		super(message, cause);
	}
}
