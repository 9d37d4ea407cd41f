package model.msg.dao;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gives the translated messages of the alert/query/channel descriptions of each provider.
 * The messages of a provider are read from the class path file
 * <code>model/msg/messages/&lt;provider&gt;_&lt;language&gt;.properties</code>, falling back to
 * <code>model/msg/messages/&lt;provider&gt;.properties</code>; a key without a message gives the key itself.
 */
public class AlertMessagesHome {

	private static final String MESSAGES_PATH = "model/msg/messages/";

	private static AlertMessagesHome instance = null;

	/**
	 * A file that is missing or fails to load is cached as read, possibly empty, and is not tried
	 * again while this instance lives.
	 */
	private final Map<String, Properties> messagesCache = new HashMap<String, Properties>();

	public static synchronized AlertMessagesHome getInstance() {
		if (instance == null)
			instance = new AlertMessagesHome();
		return instance;
	}

	public String getMessage(String provider, String language, String key) {
		if (key == null)
			return null;
		String message = null;
		// An empty language counts as none, so no provider_language file is looked up.
		if (language != null && !"".equals(language))
			message = getMessages(provider + "_" + language).getProperty(key);
		if (message == null)
			message = getMessages(provider).getProperty(key);
		// A missing message shows its key. The result is null only when the key is null.
		return (message != null) ? message : key;
	}

	/**
	 * Synchronized because the cache is a plain HashMap. It also means each file is loaded by one
	 * thread only.
	 */
	private synchronized Properties getMessages(String fileName) {
		Properties messages = messagesCache.get(fileName);
		if (messages == null) {
			messages = new Properties();
			InputStream in = AlertMessagesHome.class.getClassLoader().getResourceAsStream(MESSAGES_PATH + fileName + ".properties");
			if (in != null) {
				try {
					// Read as UTF-8, not as the ISO-8859-1 that Properties.load(InputStream)
					// assumes, so the files hold accented text directly.
					messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
			messagesCache.put(fileName, messages);
		}
		return messages;
	}

}
