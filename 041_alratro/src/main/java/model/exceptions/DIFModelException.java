package model.exceptions;

public class DIFModelException extends Exception {

	private static final long serialVersionUID = 1L;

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
}
