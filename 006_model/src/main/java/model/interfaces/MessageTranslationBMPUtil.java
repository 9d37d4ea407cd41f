package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for MessageTranslationBMP: looks up its local home in JNDI once and keeps it.
 */
public class MessageTranslationBMPUtil {

	/** Cached local home (the local home never changes once bound). */
	private static MessageTranslationBMPLocalHome cachedLocalHome = null;

	/**
	 * Each lookup uses a fresh InitialContext, closed in finally whether or not the name is bound.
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
	 * @return Local home interface for MessageTranslationBMP. Lookup using COMP_NAME
	 */
	public static MessageTranslationBMPLocalHome getLocalHome() throws NamingException {
		// Looked up once, then reused. A failed lookup stores nothing, so the next call repeats
		// the lookup.
		if (cachedLocalHome == null) {
			cachedLocalHome = (MessageTranslationBMPLocalHome) lookupHome(MessageTranslationBMPLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
