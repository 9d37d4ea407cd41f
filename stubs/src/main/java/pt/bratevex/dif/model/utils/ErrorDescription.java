/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): the message to show for a database error, with the error itself. */
package pt.bratevex.dif.model.utils;

public class ErrorDescription {

	private String message;
	private Throwable exception;

	public ErrorDescription(String message, Throwable exception) {
		this.message = message;
		this.exception = exception;
	}

	public String getMessage() {
		return message;
	}

	/** The heading of the message: its first line. */
	public String getTitle() {
		if (message == null)
			return null;
		int end = message.indexOf('\n');
		return end < 0 ? message : message.substring(0, end).trim();
	}

	public Throwable getException() {
		return exception;
	}

	@Override
	public String toString() {
		return message;
	}
}
