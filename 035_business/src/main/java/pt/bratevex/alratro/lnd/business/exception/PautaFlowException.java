/*
 * Checked exception that carries a single message, an optional list of messages and a flow step;
 * the step and list can only be filled in by setters after construction.
 */
package pt.bratevex.alratro.lnd.business.exception;

import java.util.List;

public class PautaFlowException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Null unless setFlowsStep is called, because no constructor assigns it.
	 */
	private PautaFlowsSteps flowsStep;

	private String message;

	private List<String> messages;

	public PautaFlowException() {
	}

	public PautaFlowException(String message) {
		this.message = message;
	}

	public PautaFlowException(String message, Throwable cause) {
		super(message, cause);
		this.message = message;
	}

	public PautaFlowException(Throwable cause) {
		super(cause);
	}

	public PautaFlowsSteps getFlowsStep() {
		return flowsStep;
	}

	/**
	 * Returns only this class's own message field, so an exception built from just a cause reports
	 * null here until setMessage is called.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setFlowsStep(PautaFlowsSteps flowsStep) {
		this.flowsStep = flowsStep;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Stores the given list reference as is.
	 */
	public void setMessages(List<String> messages) {
		this.messages = messages;
	}

}
