package tasks.taskexceptions.sianet;

public class SIANetInvalidAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public SIANetInvalidAccessException() {
		super();
	}

	public SIANetInvalidAccessException(String message) {
		super(message);
	}

	public SIANetInvalidAccessException(Throwable cause) {
		super(cause);
	}

	public SIANetInvalidAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
