package model.ejb.session;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for ParameterSession: looks up its local home in JNDI once and keeps it.
 */
public class ParameterSessionUtil {

	/** Cached local home (the local home never changes once bound). */
	private static ParameterSessionLocalHome cachedLocalHome = null;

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
	 * @return Local home interface for ParameterSession. Lookup using COMP_NAME
	 */
	public static ParameterSessionLocalHome getLocalHome() throws NamingException {
		// Only a successful lookup is stored; after a NamingException the field stays null and the
		// next call tries the lookup again.
		if (cachedLocalHome == null) {
			cachedLocalHome = (ParameterSessionLocalHome) lookupHome(ParameterSessionLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
