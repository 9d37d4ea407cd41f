/*
 * Takes a single REQUEST_ID parameter, parsed as a long, and on execution passes it to
 * validateAlraTroDocumentTemplate on the ReportTemplatesManager singleton. The outcome comes back
 * as an ExecutionResult rather than as a thrown exception.
 */
package pt.bratevex.alratro.broker.handlers;

import pt.bratevex.alratro.broker.AbstractRequestHandler;
import pt.bratevex.alratro.broker.ExecutionResult;
import pt.bratevex.alratro.broker.ReportTemplatesManager;
import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;

@Handler("RefreshTemplate")
public class RefreshTemplateHandler extends AbstractRequestHandler {

	public enum FIELDS {
		REQUEST_ID
	}

	private Long requestID;

	@Override
	protected void internalAddParameter(String parameterID, String value) throws AlraTroBrokerException {

		if (FIELDS.REQUEST_ID.toString().equalsIgnoreCase(parameterID)) {

			try {
				// A non-numeric or out-of-range value, such as "12a", makes parseLong fail; that
				// failure is wrapped in an AlraTroBrokerException that quotes the value.
				this.requestID = Long.parseLong(value);
			} catch (Exception e) {
				throw new AlraTroBrokerException("Invalid request ID: '" + value + "'", e);
			}
		}
		else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	@Override
	protected ExecutionResult internalExecute() {

		try {

			// Any exception from validation is caught below and returned as a failed result, so
			// callers see success or failure only through ExecutionResult.
			ReportTemplatesManager.getInstance().validateAlraTroDocumentTemplate(this.requestID);

			return new ExecutionResult(true);
		}
		catch (Exception e) {

			return new ExecutionResult(e);
		}
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {

		if (FIELDS.REQUEST_ID.toString().equalsIgnoreCase(parameterID)) {
			// Calls toString directly, so REQUEST_ID must have been set before this is read.
			return this.requestID.toString();
		}
		else {

			throw new InvalidParameterException(this, parameterID);
		}
	}

	public void prepareExecutionEnvirionment() throws Exception {

	}

}
