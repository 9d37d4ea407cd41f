/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.foruns.api.ForumException, the error of a forum operation. */
package pt.bratevex.dif.presentation.entities.system.foruns.api;

public class ForumException extends Exception {

	private static final long serialVersionUID = 1L;

	public ForumException(String message) {
		super(message);
	}

	public ForumException(String message, Throwable cause) {
		super(message, cause);
	}

	public ForumException(Throwable cause) {
		super(cause);
	}
}
