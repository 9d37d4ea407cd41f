package controller;

import controller.exceptions.DIFException;

/**
 * The steps of the legacy DIF task pipeline a handler runs for each request.
 *
 * @param <R> the request handled
 * @param <T> the task context handed to the business logic
 * @param <C> the context of one run of the pipeline
 */
public interface DIFTasksInterface<R, T, C> {

	/**
	 * Only the two boolean steps report a result to the runner. The others signal failure only by
	 * throwing DIFException.
	 */
	public boolean aplicationValidation(C difCtx) throws DIFException;

	public boolean authenticate(C difCtx) throws DIFException;

	public void authorise(C difCtx) throws DIFException;

	public void beginExecution(C difCtx) throws DIFException;

	public void beginLog(C difCtx, boolean status) throws DIFException;

	public void endExecution(C difCtx, boolean executionStatus) throws DIFException;

	public void endLog(C difCtx, String status, String message) throws DIFException;

	public void executeBusinessLogic(C difCtx) throws DIFException;

	public void getMessages(C difCtx) throws DIFException;

	public void publishResults(C difCtx, String view) throws DIFException;

}
