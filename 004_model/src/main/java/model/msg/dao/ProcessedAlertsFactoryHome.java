package model.msg.dao;

/**
 * Gives the ProcessedAlertsFactory of the messaging repository.
 */
public class ProcessedAlertsFactoryHome {

	private static ProcessedAlertsFactory factory = null;

	/**
	 * Synchronized so concurrent first calls still create only one factory, which every later call
	 * returns.
	 */
	public static synchronized ProcessedAlertsFactory getFactory() {
		if (factory == null)
			factory = new ProcessedAlertsFactory();
		return factory;
	}

}
