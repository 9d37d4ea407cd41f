/*
 * Checked exception for user preferences; its four constructors pass the message and cause
 * straight to Exception.
 */
package modules.userpreferences;

public class UserPreferencesException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserPreferencesException() {
		super();
	}

	public UserPreferencesException(String message) {
		super(message);
	}

	public UserPreferencesException(Throwable cause) {
		super(cause);
	}

	public UserPreferencesException(String message, Throwable cause) {
		super(message, cause);
	}
}
