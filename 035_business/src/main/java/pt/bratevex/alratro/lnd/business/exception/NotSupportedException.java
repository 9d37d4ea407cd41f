/*
 * Exception type that carries no message or cause, since its only constructor passes nothing to
 * PautaFlowException.
 */
package pt.bratevex.alratro.lnd.business.exception;

public class NotSupportedException extends PautaFlowException {

	/**
	 * serial ID
	 */
	private static final long serialVersionUID = 1L;
	
	public NotSupportedException() {
		super();
	}
	
}
