package tasks.taskexceptions.sianet;

import tasks.DIFRequest;

/**
 * An enrolment page was reached without its preconditions (terms accepted, prerequisites valid).
 */
public class SIANetInvalidAccessException extends SIANetException {

	/**
	 * A SIANetException, so handlers of that type catch this one too.
	 */
	private static final long serialVersionUID = 1L;

	public SIANetInvalidAccessException(String message, Exception cause, DIFRequest request) {
		super(message, cause, request);
	}
}
