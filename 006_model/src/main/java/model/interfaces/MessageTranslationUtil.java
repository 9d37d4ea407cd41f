package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for MessageTranslation: looks up its local home in JNDI once and keeps it.
 */
public class MessageTranslationUtil {

	/** Cached local home (the local home never changes once bound). */
	private static MessageTranslationLocalHome cachedLocalHome = null;

	/**
	 * The InitialContext is closed in finally, so it is released on both success and
	 * NamingException.
	 */
	private static Object lookupHome(String jndiName) throws NamingException {
		InitialContext initialContext = new InitialContext();
		try {
			return initialContext.lookup(jndiName);
		} finally {
			initialContext.close();
		}
	}

	/**
	 * Obtain local home interface from default initial context
	 * @return Local home interface for MessageTranslation. Lookup using COMP_NAME
	 */
	public static MessageTranslationLocalHome getLocalHome() throws NamingException {
		// Only the first successful lookup is cached. Until one succeeds, every call performs the
		// lookup again.
		if (cachedLocalHome == null) {
			cachedLocalHome = (MessageTranslationLocalHome) lookupHome(MessageTranslationLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
