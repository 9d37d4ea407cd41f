package model.interfaces;

import java.security.SecureRandom;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for Service: looks up its local home in JNDI once and keeps it.
 */
public class ServiceUtil {

	/** Cached local home (the local home never changes once bound). */
	private static ServiceLocalHome cachedLocalHome = null;

	/**
	 * One shared instance; SecureRandom is safe to call from several threads at once.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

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
	 * @return Local home interface for Service. Lookup using COMP_NAME
	 */
	public static ServiceLocalHome getLocalHome() throws NamingException {
		if (cachedLocalHome == null) {
			cachedLocalHome = (ServiceLocalHome) lookupHome(ServiceLocalHome.COMP_NAME);
		}
		return cachedLocalHome;
	}

	/**
	 * Makes a new globally unique id for the given object: 32 hexadecimal digits from the current
	 * time, the object's identity hash and a random number.
	 */
	public static String generateGUID(Object o) {
		// Each %08x prints an int as 8 zero-padded hex digits. The time is split into high and low
		// 32 bits, the random long is folded to 32 bits by xoring its halves; time 0x100000002
		// gives 00000001 then 00000002.
		long time = System.currentTimeMillis();
		int identity = System.identityHashCode(o);
		long random = RANDOM.nextLong();
		return String.format("%08x%08x%08x%08x", (int) (time >>> 32), (int) time, identity, (int) (random ^ (random >>> 32)));
	}
}
