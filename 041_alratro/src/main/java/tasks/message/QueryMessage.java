package tasks.message;

import java.io.Serializable;

/** A query a user sent through a message channel, as put in the queue of DIFTasksMessageBean. */
public class QueryMessage implements MessageDIFRequest, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All fields are final and Strings cannot change, so a queued message stays as it was built.
	 */
	private final String sender;
	private final String channelName;
	private final String requestCode;
	private final String content;

	/** The query with the code sent by sender (its identifier in the channel) through the channel, with the rest of the text. */
	public QueryMessage(String sender, String channelName, String requestCode, String content) {
		this.sender = sender;
		this.channelName = channelName;
		this.requestCode = requestCode;
		this.content = content;
	}

	public String getSender() {
		return sender;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getMessageRequestCode() {
		return requestCode;
	}

	/**
	 * The channel name serves as the request's message manager.
	 */
	public String getMessageManager() {
		return channelName;
	}

	/**
	 * The sender's identifier in the channel serves as the request's user identifier.
	 */
	public String getUserIdentifier() {
		return sender;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "query " + requestCode + " from " + sender + " on " + channelName;
	}

}
