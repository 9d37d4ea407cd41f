package model.csh.dao;

/**
 * Gives the CSHFactory implementation for the database in use.
 */
public class CSHFactoryHome {

	private static CSHFactory factory = null;

	/**
	 * Synchronized so that concurrent first calls create a single CSHFactoryOracle.
	 */
	public static synchronized CSHFactory getFactory() {
		if (factory == null)
			factory = new CSHFactoryOracle();
		return factory;
	}
}
