package controller.exceptions;

/**
 * A failure of a message request that carries a message for the user who sent it (null: the user is not told).
 */
public class DIFMessageException extends DIFException {

	private static final long serialVersionUID = 1L;

	/**
	 * null is the only way to say the user is not told; an empty string still counts as a message
	 * to send.
	 */
	private final String userMessage;

	public DIFMessageException(String message, String userMessage, int code) {
		// No cause: getCause gives null.
		this(message, userMessage, null, code);
	}

	public DIFMessageException(String message, String userMessage, Throwable cause, int code) {
		super(message, cause, code);
		this.userMessage = userMessage;
	}

	/** Whether the user is sent the user message. */
	public boolean isSendToUser() {
		return userMessage != null;
	}

	public String getUserMessage() {
		return userMessage;
	}

}
