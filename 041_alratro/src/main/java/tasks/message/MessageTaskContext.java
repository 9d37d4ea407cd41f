package tasks.message;

import tasks.DIFTrace;
import tasks.DIFUserInterface;

/** What the business logic of a message request sees of its context. */
public interface MessageTaskContext {

	public DIFTrace getDIFTrace();

	public DIFUserInterface getDIFUser();

	public MessageDIFRequest getDIFRequest();

	/**
	 * Where the business logic puts its answer, with "body" being the reply.
	 */
	public MessageOutputHandler getOutputHandler();

}
