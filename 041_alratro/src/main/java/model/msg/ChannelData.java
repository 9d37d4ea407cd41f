/*
 * Serializable bean describing a channel: its provider, message, name, id and plugin class
 * strings, plus a translated description set on its own; every setter stores its argument
 * unchecked.
 */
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
	/**
	 * The plugin class is held only as a name string; nothing here loads or checks it.
	 */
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

	public void setProvider(String provider) { this.provider = provider; }
	public void setMessage(String message) { this.message = message; }
	public void setName(String name) { this.name = name; }
	public void setId(String id) { this.id = id; }
	public void setPluginClass(String pluginClass) { this.pluginClass = pluginClass; }

	/**
	 * Stays null until setChannelDescription is called; the other setters never touch it.
	 */
	private String channelDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

}
