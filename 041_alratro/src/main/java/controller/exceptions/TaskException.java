package controller.exceptions;

/**
 * A failure of a legacy task (unchecked: tasks raise it from any step).
 */
public class TaskException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TaskException() {
		super();
	}

	/**
	 * Message only, so getCause is null; use the cause forms to keep the underlying stack trace.
	 */
	public TaskException(String message) {
		super(message);
	}

	public TaskException(Throwable cause) {
		super(cause);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
