package tasks.message.plugin;

import java.util.Properties;

import tasks.message.ChannelMessage;

/** The plugin of a message channel (ChannelData.getPluginClass, made by its no-argument constructor) that delivers messages. */
public interface MessageManagerPlugin {

	/** Sends the message to its destinations, with the configuration given (null: the plugin's own). */
	public void sendMessage(ChannelMessage message, Properties configuration) throws Exception;

}
