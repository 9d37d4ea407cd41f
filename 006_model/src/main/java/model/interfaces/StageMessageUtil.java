package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for StageMessage: looks up its local home in JNDI once and keeps it.
 */
public class StageMessageUtil {

	/** Cached local home (the local home never changes once bound). */
	private static StageMessageLocalHome cachedLocalHome = null;

	/**
	 * Closes the context in finally so it is released whether or not the lookup succeeds.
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
	 * @return Local home interface for StageMessage. Lookup using COMP_NAME
	 */
	public static StageMessageLocalHome getLocalHome() throws NamingException {
		// The home is cached after a successful lookup; a NamingException caches nothing and the
		// next call retries.
		if (cachedLocalHome == null) {
			cachedLocalHome = (StageMessageLocalHome) lookupHome(StageMessageLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
