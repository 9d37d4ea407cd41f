package model.css.dao;

/**
 * Gives the CSSFactory implementation for the database in use.
 */
public class CSSFactoryHome {

	private static CSSFactory factory = null;

	public static synchronized CSSFactory getFactory() {
		// Created on first call; the lock keeps concurrent first calls to one instance.
		if (factory == null)
			factory = new CSSFactoryOracle();
		return factory;
	}
}
