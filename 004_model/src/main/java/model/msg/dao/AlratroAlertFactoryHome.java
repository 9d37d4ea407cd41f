/*
 * Creates one shared AlratroAlertFactory on the first getFactory call. The method is synchronized,
 * so concurrent first calls still see a single instance.
 */
package model.msg.dao;

/**
 * Gives the AlratroAlertFactory.
 */
public class AlratroAlertFactoryHome {

	private static AlratroAlertFactory factory = null;

	public static synchronized AlratroAlertFactory getFactory() {
		if (factory == null)
			factory = new AlratroAlertFactory();
		return factory;
	}
}
