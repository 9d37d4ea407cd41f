package tasks.taskexceptions.sianet;

import tasks.DIFRequest;

/**
 * Error of an enrolment (SIANet) task. Unchecked: the tasks throw it from run/validator to end the
 * request; it keeps the request it happened in, for the error page.
 */
public class SIANetException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so a deserialized instance returns null from getRequest.
	 */
	private final transient DIFRequest request;

	public SIANetException(String message, Exception cause, DIFRequest request) {
		super(message, cause);
		this.request = request;
	}

	public DIFRequest getRequest() {
		return request;
	}
}
