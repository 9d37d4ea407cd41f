package tasks.taskexceptions;

import tasks.DIFRequest;

/**
 * The user of the request has no valid ALRATRO record (student or employee). Unchecked, like the
 * other task errors; it keeps the request it happened in.
 */
public class InvalidAlratroUserException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so after serialization the request is gone and getRequest returns null.
	 */
	private final transient DIFRequest request;

	public InvalidAlratroUserException(String message, Exception cause, DIFRequest request) {
		super(message, cause);
		this.request = request;
	}

	public DIFRequest getRequest() {
		return request;
	}
}
