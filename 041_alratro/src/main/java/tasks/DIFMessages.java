package tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import pt.bratevex.dif.utils.logging.DIFLogger;

/**
 * The messages of the DIF1 stages kept in files: the class path file
 * <code>messages/stages/&lt;provider&gt;_&lt;application&gt;_&lt;media&gt;_&lt;service&gt;_&lt;stage&gt;_&lt;language&gt;.properties</code>
 * and, as defaults, the same file without the language.
 */
public class DIFMessages {

	private static final String MESSAGES_PATH = "messages/stages/";

	/** The stage's messages in the language (none when there is no file); withDefaults: also the defaults the language lacks. */
	public static Map<String, String> getStageMessagesFromFile(Short provider, Short application, Short media, String service,
			Short stage, boolean withDefaults, String language) {
		// Null ids appear as the text null. For example, ids 1, 2, 3, "svc" and 4 give
		// "1_2_3_svc_4".
		String fileName = provider + "_" + application + "_" + media + "_" + service + "_" + stage;
		Map<String, String> messages = new HashMap<String, String>();
		// The defaults are loaded first so that the language file, loaded after them, overrides
		// any message with the same name.
		if (withDefaults)
			load(fileName, messages);
		if (language != null && language.length() > 0)
			load(fileName + "_" + language, messages);
		return messages;
	}

	private static void load(String fileName, Map<String, String> messages) {
		InputStream in = DIFMessages.class.getClassLoader().getResourceAsStream(MESSAGES_PATH + fileName + ".properties");
		if (in == null)
			return;
		Properties properties = new Properties();
		try {
			// Read as UTF-8 rather than the ISO-8859-1 of Properties.load(InputStream). After a
			// read error, any keys already read are still added.
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			DIFLogger.getLogger().error(e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		for (String name : properties.stringPropertyNames())
			messages.put(name, properties.getProperty(name));
	}
}
