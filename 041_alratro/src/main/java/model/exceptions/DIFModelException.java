package model.exceptions;

public class DIFModelException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public DIFModelException() {
		super();
	}

	public DIFModelException(String message) {
		super(message);
	}

	public DIFModelException(Throwable cause) {
		super(cause);
	}

	public DIFModelException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Only this constructor sets the code; the others leave it 0.
	 */
	public DIFModelException(String message, Throwable cause, int code) {
		super(message, cause);
		this.code = code;
	}

	/** The error code given when the exception was made (0 when none was). */
	public int getCode() {
		return code;
	}
}
