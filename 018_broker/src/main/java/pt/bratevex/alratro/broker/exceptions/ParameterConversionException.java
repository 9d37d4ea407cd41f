/*
 * Reports a parameter value that a handler could not convert, keeping the handler, the parameter
 * id and the raw value for callers.
 */
package pt.bratevex.alratro.broker.exceptions;

import pt.bratevex.alratro.broker.IRequestHandler;

public class ParameterConversionException extends AlraTroBrokerException {

	public static final String MESSAGE = "Invalid parameter value passed to the RequestHandler: $H - Parameter $P";
	
	private static final long serialVersionUID = -7634621056647918914L;

	/**
	 * Static because it runs inside the super(...) argument, before the instance exists. For id
	 * SERIE and value 'x1', the $P token becomes: SERIE = "x1".
	 */
	private static String buildMessage(
			IRequestHandler requestHandler,
			String parameterID,
			String parameterValue) throws AlraTroBrokerException {
		String message =  MESSAGE;
		message = message.replace("$H", requestHandler.getId() + "[" + requestHandler.getClass().getSimpleName() + "]");
		message = message.replace("$P", parameterID + " = \"" + parameterValue + "\"");
		return message;
	}
	
	private String parameterID;
	private String parameterValue;
	
	public ParameterConversionException(
			IRequestHandler requestHandler,
			String parameterID,
			String parameterValue) throws AlraTroBrokerException {
		super(buildMessage(requestHandler, parameterID, parameterValue));
		setRequestHandler(requestHandler);
		this.parameterID = parameterID;
		this.parameterValue = parameterValue;
	}

	public String getParameterID() {
		return parameterID;
	}

	public String getParameterValue() {
		return parameterValue;
	}
}
