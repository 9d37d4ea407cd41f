package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ChannelData implements Serializable {

	private String provider;
	private String message;
	private String name;
	private String id;
	private String pluginClass;

	private static final long serialVersionUID = 1L;

	public ChannelData() {
	}

	public String getProvider() {
		return provider;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getPluginClass() {
		return pluginClass;
	}

	private String channelDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

}
