package model.msg.dao;

/**
 * Gives the ChannelFactory of the messaging repository.
 */
public class ChannelFactoryHome {

	private static ChannelFactory factory = null;

	/**
	 * Synchronized so concurrent first calls still create one shared factory.
	 */
	public static synchronized ChannelFactory getFactory() {
		if (factory == null)
			factory = new ChannelFactory();
		return factory;
	}

}
