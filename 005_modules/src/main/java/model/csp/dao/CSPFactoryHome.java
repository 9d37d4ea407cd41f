package model.csp.dao;

/**
 * Gives the CSPFactory implementation for the database in use.
 */
public class CSPFactoryHome {

	private static CSPFactory factory = null;

	/**
	 * Synchronized so that concurrent first calls build one factory only.
	 */
	public static synchronized CSPFactory getFactory() {
		if (factory == null)
			factory = new CSPFactoryOracle();
		return factory;
	}
}
