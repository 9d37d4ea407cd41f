package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for Program: looks up its local home in JNDI once and keeps it.
 */
public class ProgramUtil {

	/** Cached local home (the local home never changes once bound). */
	private static ProgramLocalHome cachedLocalHome = null;

	/**
	 * Closes the context in finally so it is released even when the lookup fails.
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
	 * @return Local home interface for Program. Lookup using COMP_NAME
	 */
	public static ProgramLocalHome getLocalHome() throws NamingException {
		// Only the first successful lookup is kept; a failure leaves the cache empty for a retry.
		if (cachedLocalHome == null) {
			cachedLocalHome = (ProgramLocalHome) lookupHome(ProgramLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
