package tasks.message;

public class QueryMessage {

	private String sender;
	private String channelName;

	public String getSender() {
		return sender;
	}

	public String getChannelName() {
		return channelName;
	}

}
