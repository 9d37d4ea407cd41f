/*
 * Applies the shared session-based data access to ConfigAlratroBroker rows and exposes the dataset
 * built by that entity, cast to HibernateDataSet so callers can use the Hibernate-specific type
 * directly.
 */
package pt.bratevex.alratro.model.dao;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratroBroker;

/**
 * Data access for ConfigAlratroBroker.
 */
public class ConfigAlratroBrokerDAO extends AbstractALRATRODAO<ConfigAlratroBroker> {

	public ConfigAlratroBrokerDAO() {
		super(ConfigAlratroBroker.class);
	}

	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfigAlratroBroker> getConfigAlratroBrokerDataSet() {
		return (HibernateDataSet<ConfigAlratroBroker>) ConfigAlratroBroker.getDataSetInstance();
	}

}
