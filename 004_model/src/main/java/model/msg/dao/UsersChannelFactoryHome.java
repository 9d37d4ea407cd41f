package model.msg.dao;

/**
 * Gives the UsersChannelFactory of the messaging repository.
 */
public class UsersChannelFactoryHome {

	private static UsersChannelFactory factory = null;

	/**
	 * Synchronized so concurrent first calls still create only one factory, which every later call
	 * returns.
	 */
	public static synchronized UsersChannelFactory getFactory() {
		if (factory == null)
			factory = new UsersChannelFactory();
		return factory;
	}

}
