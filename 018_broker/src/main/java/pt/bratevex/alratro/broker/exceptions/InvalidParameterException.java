/*
 * Raised by handlers for a parameter id they do not recognise. The message names only the handler,
 * as '<id>[SimpleClassName]', so the offending id is kept apart in parameterID.
 */
package pt.bratevex.alratro.broker.exceptions;

import pt.bratevex.alratro.broker.IRequestHandler;

public class InvalidParameterException extends AlraTroBrokerException {

	public static final String MESSAGE = "Invalid parameter passed for the RequestHandler: ";
	
	private static final long serialVersionUID = -7634621056647918914L;

	private String parameterID;
	
	public InvalidParameterException(
			IRequestHandler requestHandler,
			String parameterID) throws AlraTroBrokerException {
		super(MESSAGE + requestHandler.getId() + "[" + requestHandler.getClass().getSimpleName() + "]");
		setRequestHandler(requestHandler);
		this.parameterID = parameterID;
	}

	public String getParameterID() {
		return parameterID;
	}
}
