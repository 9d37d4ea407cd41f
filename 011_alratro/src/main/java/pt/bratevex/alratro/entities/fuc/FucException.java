package pt.bratevex.alratro.entities.fuc;

/**
 * Error of the course unit sheet (FUC) stages. Declared as a handled exception of the
 * FichaUnidadeCurricular stage, whose error view shows it; besides the technical message it
 * carries the message to show the user.
 */
public class FucException extends Exception {

	private static final long serialVersionUID = 1L;

	private String userMessage;

	public FucException(String message, String userMessage) {
		super(message);
		this.userMessage = userMessage;
	}

	/**
	 * Built from a cause only, this error carries no user message, so getUserMessage returns null.
	 */
	public FucException(Throwable cause) {
		super(cause);
	}

	public String getUserMessage() {
		return userMessage;
	}
}
