/*
 * Checked exception for SIE Net errors that can carry a separate detail text, which can be read or
 * replaced after construction, alongside the usual message and cause.
 */
package pt.bratevex.alratro.entities.sienet;

public class SIENetException extends Exception {

	private static final long serialVersionUID = 323231112467844341L;
	
	/**
	 * Starts as an empty string unless the two-string constructor or the setter supplies a value.
	 */
	private String detailMessage = "";

	public SIENetException(String message) {
		super(message);
	}

	public SIENetException(String message, String detailMessage) {
		super(message);
		this.detailMessage = detailMessage;
	}

	public SIENetException(String message, Throwable cause) {
		super(message, cause);
	}

	public SIENetException(Throwable cause) {
		super(cause);
	}

	public String getDetailMessage() {
		return detailMessage;
	}

	public void setDetailMessage(String detailMessage) {
		this.detailMessage = detailMessage;
	}

	
}
