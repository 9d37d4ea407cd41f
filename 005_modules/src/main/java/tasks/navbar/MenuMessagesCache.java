package tasks.navbar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import model.ejb.session.MessageSessionLocalHome;
import model.interfaces.MessageTranslationData;

/**
 * The texts of the menus' links: DIF1 messages read through the message session bean once and kept.
 */
public class MenuMessagesCache {

	private static final Map<String, String> messages = new ConcurrentHashMap<String, String>();

	/** The text of the provider's message in the language (ids as text); empty when it has no translation. */
	public static String getMessage(String providerId, String messageId, String languageId) throws NamingException, CreateException,
			FinderException {
		// The separator keeps the ids apart: 1|23|4 and 12|3|4 give different keys.
		String key = providerId + "|" + messageId + "|" + languageId;
		String text = messages.get(key);
		// Two threads missing the same key at once both read the message, and the later put wins.
		if (text == null) {
			InitialContext context = new InitialContext();
			MessageSessionLocalHome home;
			try {
				home = (MessageSessionLocalHome) context.lookup(MessageSessionLocalHome.COMP_NAME);
			} finally {
				// The context is closed once the home is found, and also when the lookup fails.
				context.close();
			}
			// Ids that are not numbers throw NumberFormatException here, before anything is kept.
			MessageTranslationData translation = home.create().getMessage(Short.valueOf(providerId), Short.valueOf(languageId),
					Long.valueOf(messageId));
			// An empty text is kept too, so a missing translation is not looked up again.
			text = translation == null || translation.getMessageText() == null ? "" : translation.getMessageText();
			messages.put(key, text);
		}
		return text;
	}

}
