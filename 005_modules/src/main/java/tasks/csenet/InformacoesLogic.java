package tasks.csenet;

import controller.exceptions.TaskException;

import tasks.TaskContext;

/**
 * The information a course or subject page shows in its header: read from the session (inicialize),
 * checked (validate) and put in the response (execute).
 */
public interface InformacoesLogic {

	boolean inicialize(TaskContext context);

	/**
	 * Failure is reported by throwing, while the other two steps return a flag.
	 */
	void validate(TaskContext context) throws TaskException;

	boolean execute(TaskContext context);

}
