package tasks.message;

import tasks.DIFTrace;
import tasks.DIFUserInterface;

public interface MessageDIFContext {

	public DIFTrace getDIFTrace();

	public DIFUserInterface getDIFUser();

	public MessageDIFRequest getDIFRequest();

	public MessageDIFLog getDIFLog();

	public String getTaskContext();

	public void dispose();

	public String getOutputHandler();

	public void removeProperty(String dIF_REQUEST);

}
