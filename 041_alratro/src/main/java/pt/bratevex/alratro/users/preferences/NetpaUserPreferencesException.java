package pt.bratevex.alratro.users.preferences;

/**
 * The signed-in user's netpa preferences (profile, codes) could not be read or kept.
 */
public class NetpaUserPreferencesException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetpaUserPreferencesException(String message) {
		super(message);
	}

	public NetpaUserPreferencesException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * With only a cause, the message becomes the cause's toString(), or null when the cause is
	 * null.
	 */
	public NetpaUserPreferencesException(Throwable cause) {
		super(cause);
	}

}
