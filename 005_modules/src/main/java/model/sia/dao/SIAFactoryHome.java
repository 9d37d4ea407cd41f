package model.sia.dao;

/**
 * Gives the SIAFactory implementation for the database in use.
 */
public class SIAFactoryHome {

	private static SIAFactory factory = null;

	/**
	 * Synchronized so that concurrent first calls still create only one instance. The factory is
	 * always the Oracle one.
	 */
	public static synchronized SIAFactory getFactory() {
		if (factory == null)
			factory = new SIAFactoryOracle();
		return factory;
	}
}
