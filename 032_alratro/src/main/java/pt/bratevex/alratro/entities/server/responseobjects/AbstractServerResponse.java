package pt.bratevex.alratro.entities.server.responseobjects;

/**
 * Common part of the answers of the ALRATRO server services: whether the request succeeded, the error message when
 * it did not, and the session the answer belongs to.
 */
public abstract class AbstractServerResponse {

	/**
	 * Boxed: a response may be built with a null result.
	 */
	private Boolean		result;
	private String		errorMessage;
	private String		sessionID;

	/**
	 * @param result The request result
	 * @param sessionID The session ID
	 */
	public AbstractServerResponse(Boolean result, String sessionID) {
		this.result = result;
		// through the setter, which an answer keeping its own session id overrides
		setSessionID(sessionID);
	}

	/**
	 * @param result The request result
	 * @param errorMessage Why the request failed
	 * @param sessionID The session ID
	 */
	public AbstractServerResponse(Boolean result, String errorMessage, String sessionID) {
		// The sessionID goes through setSessionID first; an override of it runs before a
		// subclass's own field initializers, so it must not rely on them.
		this(result, sessionID);
		this.errorMessage = errorMessage;
	}

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/** The security token of the signed in user, for the answers that carry one. */
	@Deprecated
	public abstract void setUserSecurityToken(String userSecurityToken);
}
