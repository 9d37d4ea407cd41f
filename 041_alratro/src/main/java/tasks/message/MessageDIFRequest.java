/*
 * The request code, channel, sender identifier and text of a message query, as logged by
 * MessageDIFLog.
 */
package tasks.message;

public interface MessageDIFRequest {

	public String getMessageRequestCode();

	public String getMessageManager();

	public String getUserIdentifier();

	public String getContent();

}
