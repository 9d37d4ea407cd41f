package model.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for Language: looks up its local home in JNDI once and keeps it.
 */
public class LanguageUtil {

	/** Cached local home (the local home never changes once bound). */
	private static LanguageLocalHome cachedLocalHome = null;

	/**
	 * A new InitialContext is opened per call and closed in finally, even when lookup throws.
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
	 * @return Local home interface for Language. Lookup using COMP_NAME
	 */
	public static LanguageLocalHome getLocalHome() throws NamingException {
		// The home is fetched once and reused. If the lookup throws, nothing is cached and the
		// next call tries again.
		if (cachedLocalHome == null) {
			cachedLocalHome = (LanguageLocalHome) lookupHome(LanguageLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}
}
