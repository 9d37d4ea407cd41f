package tasks;

import controller.exceptions.TaskException;

public abstract class DIFBusinessLogic {

	public static final String ctx = "ctx";

	public abstract void validator() throws TaskException;

}
