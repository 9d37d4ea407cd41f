package tasks.taskexceptions;

public class InvalidAlratroUserException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidAlratroUserException() {
		super();
	}

	public InvalidAlratroUserException(String message) {
		super(message);
	}

	public InvalidAlratroUserException(Throwable cause) {
		super(cause);
	}

	public InvalidAlratroUserException(String message, Throwable cause) {
		super(message, cause);
	}
}
