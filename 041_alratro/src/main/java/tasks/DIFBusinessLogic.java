package tasks;

import controller.exceptions.TaskException;

public abstract class DIFBusinessLogic {

	public static final String ctx = "ctx";

	private DIFContext context;

	public abstract void validator() throws TaskException;

	/** The DIF context of the request this business logic runs for. */
	public DIFContext getContext() {
		return context;
	}

	public void setContext(DIFContext context) {
		this.context = context;
	}

}
