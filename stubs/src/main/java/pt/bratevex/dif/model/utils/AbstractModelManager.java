/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): the model manager of one database schema, naming its Hibernate session factory and configuration. */
package pt.bratevex.dif.model.utils;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import pt.bratevex.dif.model.hibernate.HibernateUtil;

public abstract class AbstractModelManager {

	public abstract Configuration getConfiguration();

	/** The name of the session factory of this model. */
	public abstract String getFactoryName();

	/** The database schema of this model. */
	public abstract String getSchema();

	public SessionFactory getSessionFactory() {
		return HibernateUtil.getSessionFactory(getFactoryName());
	}
}
