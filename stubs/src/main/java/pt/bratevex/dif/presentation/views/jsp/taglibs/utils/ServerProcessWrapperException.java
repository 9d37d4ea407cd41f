/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException, the failure of a server process run by a stage. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.utils;

public class ServerProcessWrapperException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerProcessWrapperException(String message) {
		super(message);
	}

	public ServerProcessWrapperException(Throwable cause) {
		super(cause);
	}

	public ServerProcessWrapperException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServerProcessWrapperException(String message, String detail) {
		super(detail == null || detail.isEmpty() ? message : message + ": " + detail);
	}
}
