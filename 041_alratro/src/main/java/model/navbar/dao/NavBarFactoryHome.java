/*
 * Lazily creates one shared NavBarFactory and hands it to every caller.
 */
package model.navbar.dao;

/**
 * Gives the NavBarFactory.
 */
public class NavBarFactoryHome {

	private static NavBarFactory factory = null;

	/**
	 * Synchronized so two first calls cannot each create their own factory.
	 */
	public static synchronized NavBarFactory getFactory() {
		if (factory == null)
			factory = new NavBarFactory();
		return factory;
	}
}
