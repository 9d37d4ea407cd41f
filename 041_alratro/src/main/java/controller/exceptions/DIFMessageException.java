package controller.exceptions;

public class DIFMessageException extends Exception {

	private boolean sendToUser;
	private String userMessage;

	private static final long serialVersionUID = 1L;

	public DIFMessageException() {
		super();
	}

	public DIFMessageException(String message) {
		super(message);
	}

	public DIFMessageException(Throwable cause) {
		super(cause);
	}

	public DIFMessageException(String message, Throwable cause) {
		super(message, cause);
	}
	public boolean isSendToUser() {
		return sendToUser;
	}

	public String getUserMessage() {
		return userMessage;
	}

}
