package tasks.message;

/** A message a channel plugin sends: its body to each destination (user identifiers of the channel). */
public class ChannelMessage {

	private String[] destinations;
	private String body;

	public String[] getDestinations() {
		return destinations;
	}

	public void setDestinations(String[] destinations) {
		// The array is stored as given, so later changes to it by the caller change the
		// destinations.
		this.destinations = destinations;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
