/*
 * Checked base exception of the broker. Besides the reason and cause constructors, it can carry
 * the request handler involved, which the parameter exceptions set right after calling super.
 */
package pt.bratevex.alratro.broker.exceptions;

import pt.bratevex.alratro.broker.IRequestHandler;

public class AlraTroBrokerException extends Exception {

	private static final long serialVersionUID = 8686447306668212112L;

	private IRequestHandler requestHandler;
	
	public AlraTroBrokerException(
			String reason) {
		super(reason);
	}
	
	public AlraTroBrokerException(
			String reason,
			Throwable exception) {
		super(reason, exception);
	}

	public AlraTroBrokerException(
			Throwable exception) {
		super(exception);
	}

	public IRequestHandler getRequestHandler() {
		return requestHandler;
	}

	public void setRequestHandler(IRequestHandler requestHandler) {
		this.requestHandler = requestHandler;
	}
	
}
