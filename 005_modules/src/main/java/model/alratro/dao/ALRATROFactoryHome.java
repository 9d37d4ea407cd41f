package model.alratro.dao;

/**
 * Gives the ALRATROFactory implementation for the database in use.
 */
public class ALRATROFactoryHome {

	private static ALRATROFactory factory = null;

	public static synchronized ALRATROFactory getFactory() {
		// Always the Oracle implementation, created once on the first call under the class lock.
		if (factory == null)
			factory = new ALRATROFactoryOracle();
		return factory;
	}
}
