/*
 * Checked exception for SICABE service failures, carrying a message or a cause plus an optional
 * detail text.
 */
package pt.bratevex.alratro.exceptions;

public class SICABEServiceException extends Exception {

	
	private static final long serialVersionUID = 4283421228716302451L;
	/**
	 * Stays empty unless the message-and-detail constructor sets it, so getDetailMessage returns
	 * "" after the other constructors.
	 */
	private String detailMessage = "";
	public SICABEServiceException (String message) {
		super(message);
	}
	
	public SICABEServiceException (String message, String detailMessage) {
		super(message);
		this.detailMessage = detailMessage;
	}

	public SICABEServiceException (String message, Throwable cause) {
		super (message, cause);
	}

	public SICABEServiceException (Throwable cause) {
		super (cause);
	}

	public String getDetailMessage() {
		return detailMessage;
	}

}
