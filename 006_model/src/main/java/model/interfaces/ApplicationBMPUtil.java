package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for ApplicationBMP: looks up its local home in JNDI once and keeps it.
 */
public class ApplicationBMPUtil {

	/** Cached local home (the local home never changes once bound). */
	private static ApplicationBMPLocalHome cachedLocalHome = null;

	/**
	 * The context is closed in finally, so it is released even when the lookup throws.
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
	 * @return Local home interface for ApplicationBMP. Lookup using COMP_NAME
	 */
	public static ApplicationBMPLocalHome getLocalHome() throws NamingException {
		// Only a successful lookup is stored; after a NamingException the field stays null and the
		// next call tries the lookup again.
		if (cachedLocalHome == null) {
			cachedLocalHome = (ApplicationBMPLocalHome) lookupHome(ApplicationBMPLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
