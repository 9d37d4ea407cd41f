package controller;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.msg.AlertsData;
import model.msg.ChannelData;
import model.msg.UsersData;
import model.msg.dao.AlertFactoryHome;
import model.msg.dao.AlertMessagesHome;
import model.msg.dao.ChannelFactoryHome;
import model.msg.dao.UsersChannelFactoryHome;
import tasks.message.AlertRequest;
import tasks.message.ChannelMessage;
import tasks.message.plugin.MessageManagerPlugin;
import util.reflection.ClassUtil;

/**
 * Delivers an alert to a user: the alert's message (from its provider's messages), with each
 * ${name} replaced by the request's value of that name, is sent by the plugin of every channel the
 * user subscribed the alert in (active now) to the user's address in that channel.
 */
public class AlertController {

	/**
	 * Only word characters (letters, digits, underscore) form a name, so a placeholder like ${a-b}
	 * is left in the text as written.
	 */
	private static final Pattern PARAMETER = Pattern.compile("\\$\\{(\\w+)\\}");

	public void processAlert(AlertRequest request) throws Exception {
		AlertsData alert = AlertFactoryHome.getFactory().getAlertById(request.getAlertId());
		if (alert == null)
			throw new IllegalArgumentException("Alerta desconhecido: " + request.getAlertId());
		// The body is filled once and reused for every channel. With a null language only the
		// provider's default file is read, and a missing message gives back the message id itself.
		String body = fill(AlertMessagesHome.getInstance().getMessage(alert.getProviderId(), null, alert.getMessageId()), request.getParameters());
		for (ChannelData channel : ChannelFactoryHome.getFactory().getAlertUserChannels(request.getAlertId(), request.getUserId())) {
			UsersData userChannel = UsersChannelFactoryHome.getFactory().getUserChannel(request.getUserId(), channel.getId());
			// A channel where the user has no address is skipped, not treated as an error.
			if (userChannel == null || userChannel.getChannelIdentifier() == null || userChannel.getChannelIdentifier().length() == 0)
				continue;
			// A new plugin instance is created for each channel. A send that throws leaves the
			// loop, so later channels get nothing.
			ChannelMessage message = new ChannelMessage();
			message.setDestinations(new String[] {userChannel.getChannelIdentifier()});
			message.setBody(body);
			((MessageManagerPlugin) ClassUtil.createNewInstance(channel.getPluginClass())).sendMessage(message, null);
		}
	}

	/**
	 * Null text gives an empty body.
	 */
	private static String fill(String text, Map<String, String> values) {
		if (text == null)
			return "";
		Matcher m = PARAMETER.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String value = values.get(m.group(1));
			// quoteReplacement keeps $ and \ in a value literal. A name missing from the map is
			// replaced by nothing.
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
		}
		return m.appendTail(out).toString();
	}
}
