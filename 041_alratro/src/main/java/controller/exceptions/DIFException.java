package controller.exceptions;

public class DIFException extends Exception {

	private static final long serialVersionUID = 1L;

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
}
