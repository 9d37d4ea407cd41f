package model.cse.dao;

/**
 * Gives the CSEFactory implementation for the database in use.
 */
public class CSEFactoryHome {

	private static CSEFactory factory = null;

	/**
	 * Synchronized so that concurrent first calls create one instance, which is then shared by
	 * every caller.
	 */
	public static synchronized CSEFactory getFactory() {
		if (factory == null)
			factory = new CSEFactoryOracle();
		return factory;
	}
}
