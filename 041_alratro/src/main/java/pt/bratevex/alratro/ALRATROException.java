package pt.bratevex.alratro;

/**
 * Raised when the ALRATRO model (its database instance, sessions or services) cannot be reached or used.
 */
public class ALRATROException extends Exception {

	private static final long serialVersionUID = 1L;

	public ALRATROException() {
		super();
	}

	public ALRATROException(String message) {
		super(message);
	}

	public ALRATROException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message becomes cause.toString(), as Throwable(Throwable) sets it when none is given.
	 */
	public ALRATROException(Throwable cause) {
		super(cause);
	}

}
