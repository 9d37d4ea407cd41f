package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for Rule: looks up its local home in JNDI once and keeps it.
 */
public class RuleUtil {

	/** Cached local home (the local home never changes once bound). */
	private static RuleLocalHome cachedLocalHome = null;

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
	 * @return Local home interface for Rule. Lookup using COMP_NAME
	 */
	public static RuleLocalHome getLocalHome() throws NamingException {
		// Only a successful lookup is cached; after a failure the next call looks up again.
		if (cachedLocalHome == null) {
			cachedLocalHome = (RuleLocalHome) lookupHome(RuleLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
