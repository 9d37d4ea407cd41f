package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for RuleGroup: looks up its local home in JNDI once and keeps it.
 */
public class RuleGroupUtil {

	/** Cached local home (the local home never changes once bound). */
	private static RuleGroupLocalHome cachedLocalHome = null;

	/**
	 * A new context per lookup, closed in finally so it is released even on failure.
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
	 * @return Local home interface for RuleGroup. Lookup using COMP_NAME
	 */
	public static RuleGroupLocalHome getLocalHome() throws NamingException {
		// The first successful lookup is cached; a NamingException leaves it null for the next
		// call.
		if (cachedLocalHome == null) {
			cachedLocalHome = (RuleGroupLocalHome) lookupHome(RuleGroupLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
