package controller;

import controller.exceptions.DIFException;
import tasks.message.MessageDIFContext;

public interface DIFTasksInterface {

	public boolean aplicationValidation(MessageDIFContext difCtx) throws DIFException;

	public boolean authenticate(MessageDIFContext difCtx) throws DIFException;

	public void authorise(MessageDIFContext difCtx) throws DIFException;

	public void beginExecution(MessageDIFContext difCtx) throws DIFException;

	public void beginLog(MessageDIFContext difCtx, boolean status) throws DIFException;

	public void endExecution(MessageDIFContext difCtx, boolean executionStatus) throws DIFException;

	public void endLog(MessageDIFContext difCtx, String status, String message) throws DIFException;

	public void executeBusinessLogic(MessageDIFContext difCtx) throws DIFException;

	public void getMessages(MessageDIFContext difCtx) throws DIFException;

	public void publishResults(MessageDIFContext difCtx, String view) throws DIFException;

}
