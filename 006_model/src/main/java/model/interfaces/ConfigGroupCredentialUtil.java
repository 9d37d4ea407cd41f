package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for ConfigGroupCredential: looks up its local home in JNDI once and keeps it.
 */
public class ConfigGroupCredentialUtil {

	/** Cached local home (the local home never changes once bound). */
	private static ConfigGroupCredentialLocalHome cachedLocalHome = null;

	/**
	 * Opens a fresh InitialContext for each lookup and closes it in finally, so the context is
	 * released even when the name is unbound and lookup throws.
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
	 * @return Local home interface for ConfigGroupCredential. Lookup using COMP_NAME
	 */
	public static ConfigGroupCredentialLocalHome getLocalHome() throws NamingException {
		// The lookup runs only while nothing is cached. If it throws, the field stays null and the
		// next call retries.
		if (cachedLocalHome == null) {
			cachedLocalHome = (ConfigGroupCredentialLocalHome) lookupHome(ConfigGroupCredentialLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
