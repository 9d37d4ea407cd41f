package tasks;

import controller.exceptions.TaskException;

/**
 * Base of the legacy business logics. The context stays null until setContext is called.
 */
public abstract class DIFBusinessLogic {

	/** The DIF context of the request this business logic runs for. */
	protected DIFContext ctx;

	/** Checks the task's parameters before it runs (throwing when one is invalid); by default there is nothing to check. */
	public void validator() throws TaskException {
	}

	/** The DIF context of the request this business logic runs for. */
	public DIFContext getContext() {
		return ctx;
	}

	public void setContext(DIFContext context) {
		this.ctx = context;
	}

}
