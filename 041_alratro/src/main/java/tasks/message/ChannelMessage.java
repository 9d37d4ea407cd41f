package tasks.message;

public class ChannelMessage {

	private String[] destinations;
	private String body;

	public void setDestinations(String[] destinations) {
		this.destinations = destinations;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
