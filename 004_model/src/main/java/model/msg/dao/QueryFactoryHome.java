package model.msg.dao;

/**
 * Gives the QueryFactory of the messaging repository.
 */
public class QueryFactoryHome {

	private static QueryFactory factory = null;

	/**
	 * Synchronized so concurrent first calls still create only one factory, which every later call
	 * returns.
	 */
	public static synchronized QueryFactory getFactory() {
		if (factory == null)
			factory = new QueryFactory();
		return factory;
	}

}
