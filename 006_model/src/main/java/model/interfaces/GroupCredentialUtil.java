package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for GroupCredential: looks up its local home in JNDI once and keeps it.
 */
public class GroupCredentialUtil {

	/** Cached local home (the local home never changes once bound). */
	private static GroupCredentialLocalHome cachedLocalHome = null;

	/**
	 * The context is closed in finally, so a failed lookup does not leave it open.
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
	 * @return Local home interface for GroupCredential. Lookup using COMP_NAME
	 */
	public static GroupCredentialLocalHome getLocalHome() throws NamingException {
		// Lookup happens only while the cache is empty. A failure leaves it empty, so later calls
		// retry.
		if (cachedLocalHome == null) {
			cachedLocalHome = (GroupCredentialLocalHome) lookupHome(GroupCredentialLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
