package model.msg.dao;

/**
 * Gives the AlertFactory of the messaging repository.
 */
public class AlertFactoryHome {

	private static AlertFactory factory = null;

	/**
	 * Synchronized so concurrent first calls still create one shared factory.
	 */
	public static synchronized AlertFactory getFactory() {
		if (factory == null)
			factory = new AlertFactory();
		return factory;
	}

}
