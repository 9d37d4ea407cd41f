package tasks.taskexceptions.sianet;

public class SIANetException extends Exception {

	private static final long serialVersionUID = 1L;

	public SIANetException() {
		super();
	}

	public SIANetException(String message) {
		super(message);
	}

	public SIANetException(Throwable cause) {
		super(cause);
	}

	public SIANetException(String message, Throwable cause) {
		super(message, cause);
	}
}
