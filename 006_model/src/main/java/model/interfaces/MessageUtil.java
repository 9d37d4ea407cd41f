package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for Message: looks up its local home in JNDI once and keeps it.
 */
public class MessageUtil {

	/** Cached local home (the local home never changes once bound). */
	private static MessageLocalHome cachedLocalHome = null;

	/**
	 * A fresh context is opened per lookup and always closed before the method exits.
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
	 * @return Local home interface for Message. Lookup using COMP_NAME
	 */
	public static MessageLocalHome getLocalHome() throws NamingException {
		// Fetched once and kept. A NamingException leaves the cache null and is passed to the
		// caller.
		if (cachedLocalHome == null) {
			cachedLocalHome = (MessageLocalHome) lookupHome(MessageLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
