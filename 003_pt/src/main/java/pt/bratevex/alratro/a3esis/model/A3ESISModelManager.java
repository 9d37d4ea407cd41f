/*
 * Plugs the a3esis model into the framework's model manager: the Hibernate configuration and
 * session factory name come from a3esisFactory, and the schema name is fixed.
 */
package pt.bratevex.alratro.a3esis.model;

import org.hibernate.cfg.Configuration;

import pt.bratevex.dif.model.utils.AbstractModelManager;

/**
 * Handles all functions related to the model.
 */
public class A3ESISModelManager extends AbstractModelManager{

	public static String MODEL_ID = "A3ESISModelManager";

	@Override
	public Configuration getConfiguration() {
		return a3esisFactory.getConfiguration();
	}

	@Override
	public String getFactoryName() {
		return a3esisFactory.SESSION_FACTORY_NAME;
	}

	@Override
	public String getSchema() {
		return "A3ES-IS";
	}

}
