/*
 * Holds the outcome of a broker operation: a success flag, a map of string return values and an
 * optional exception, each replaceable through its setter.
 */
package pt.bratevex.alratro.broker;

import java.util.Map;

public class ExecutionResult {

	private Exception exception = null;
	private Map<String, String> returnValues = null;
	private boolean success = false;
	
	/**
	 * Unlike the subclass constructors, the one-argument forms here leave returnValues null, so
	 * getReturnValues returns null until setReturnValues is called.
	 */
	public ExecutionResult(boolean success) {
		this(success, null, null);
	}
	
	public ExecutionResult(boolean success, Map<String, String> returnValues) {
		this(success, returnValues, null);
	}
	
	public ExecutionResult(boolean success, Map<String, String> returnValues, Exception exception) {
		this.exception = exception;
		this.returnValues = returnValues;
		this.success = success;
	}
	
	public ExecutionResult(Exception exception) {
		this(false, null, exception);
	}
	
	public Exception getException() {
		return exception;
	}
	public Map<String, String> getReturnValues() {
		return returnValues;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
	public void setReturnValues(Map<String, String> returnValues) {
		this.returnValues = returnValues;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}

}
