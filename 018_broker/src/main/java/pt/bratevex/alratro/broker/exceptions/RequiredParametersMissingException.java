/*
 * Lists the required parameters a handler lacked. RequestDispatcher.execute catches it from
 * handler.execute() and returns it as a failed ExecutionResult rather than letting it propagate.
 */
package pt.bratevex.alratro.broker.exceptions;

import java.util.Arrays;
import java.util.List;

import pt.bratevex.alratro.broker.IRequestHandler;
import pt.bratevex.utils.common.CollectionUtils;

public class RequiredParametersMissingException extends AlraTroBrokerException {

	public static final String MESSAGE = "Missing required parameter(s) for the RequestHandler: $H - Missing parameter list: $P";
	
	private static final long serialVersionUID = -1593037619153287766L;

	private static String buildMessage(
			IRequestHandler requestHandler,
			List<String> parameterIDs) throws AlraTroBrokerException {
		String message =  MESSAGE;
		message = message.replace("$H", requestHandler.getId() + "[" + requestHandler.getClass().getSimpleName() + "]");
		// The ids are joined by CollectionUtils, and the whole list is put inside one pair of
		// double quotes.
		message = message.replace("$P", "\"" + CollectionUtils.listToCommaSeparatedString(parameterIDs) + "\"");
		return message;
	}
	
	private List<String> parameterIDs;
	
	public RequiredParametersMissingException(
			IRequestHandler requestHandler,
			List<String> parameterIDs) throws AlraTroBrokerException {
		super(buildMessage(requestHandler, parameterIDs));
		setRequestHandler(requestHandler);
		this.parameterIDs = parameterIDs;
	}
	public RequiredParametersMissingException(
			IRequestHandler requestHandler,
			String parameterIDs) throws AlraTroBrokerException {
		// Splits on commas without trimming, so 'SERIE, NUMERO' gives 'SERIE' and ' NUMERO'.
		// Arrays.asList returns a fixed-size list, which getParameterIDs hands out as is.
		this(requestHandler, Arrays.asList(parameterIDs.split(",")));
	}

	public List<String> getParameterIDs() {
		return parameterIDs;
	}
	
}
