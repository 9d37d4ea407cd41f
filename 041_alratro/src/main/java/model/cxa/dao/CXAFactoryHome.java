package model.cxa.dao;

/**
 * Gives the CXAFactory of the database in use.
 */
public class CXAFactoryHome {

	/**
	 * Built eagerly at class load, so getFactory needs no lock and always gives the same instance.
	 */
	private static final CXAFactory factory = new CXAFactory();

	public static CXAFactory getFactory() {
		return factory;
	}
}
