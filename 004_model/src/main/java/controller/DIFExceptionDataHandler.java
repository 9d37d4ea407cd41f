package controller;

/**
 * What an error page knows of the error it shows: the context the error happened in (on an included
 * page, 2 makes closing the error reload the page).
 */
public class DIFExceptionDataHandler {

	/**
	 * Starts at 0 until set, and nothing here checks the value.
	 */
	private int exceptionContext;

	public int getExceptionContext() {
		return exceptionContext;
	}

	public void setExceptionContext(int exceptionContext) {
		this.exceptionContext = exceptionContext;
	}

}
