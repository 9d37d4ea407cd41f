package controller.exceptions;

/**
 * Checked, so callers must catch or declare it; getCode stays 0 unless the three-argument
 * constructor was used.
 */
public class DIFException extends Exception {

	private static final long serialVersionUID = 1L;

	/** The pipeline step that failed (0 when not given). */
	private int code;

	public DIFException() {
		super();
	}

	public DIFException(String message) {
		super(message);
	}

	public DIFException(Throwable cause) {
		super(cause);
	}

	public DIFException(String message, Throwable cause) {
		super(message, cause);
	}

	/** A failure of the pipeline step with the code, caused by cause (null: none). */
	public DIFException(String message, Throwable cause, int code) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
