package controller;

public class DIFExceptionDataHandler {

	private String exceptionContext;

	public String getExceptionContext() {
		return exceptionContext;
	}

}
