package pt.bratevex.alratro.entities.css.candidatura.error;

/**
 * Raised when a candidate reaches a CSSnet page or action that the state of his candidatura does not
 * allow (e.g. asking to change the regime of a candidatura that is no longer being filled in). The
 * message is shown to the candidate.
 */
public class CSSInappropriateAccessException extends Exception {

	/**
	 * This is a checked exception, so callers must catch or declare it. The fixed serialVersionUID
	 * keeps serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;

	public CSSInappropriateAccessException() {
		super();
	}

	public CSSInappropriateAccessException(String message) {
		super(message);
	}

	public CSSInappropriateAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public CSSInappropriateAccessException(Throwable cause) {
		super(cause);
	}

}
