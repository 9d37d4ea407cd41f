package tasks.job;

import java.io.Serializable;

/**
 * An error reported by a job: a message for people and the technical detail (usually the
 * exception text).
 */
public class DIFJobErrorMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;
	private String detail;

	public DIFJobErrorMessage(String message, String detail) {
		this.message = message;
		this.detail = detail;
	}

	public String getMessage() {
		return message;
	}

	public String getDetail() {
		return detail;
	}

	public String toString() {
		// Null parts print as "null", e.g. "Timeout (null)".
		return message + " (" + detail + ")";
	}
}
