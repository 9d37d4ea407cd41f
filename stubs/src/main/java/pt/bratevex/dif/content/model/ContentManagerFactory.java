/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.content.model.ContentManagerFactory. */
package pt.bratevex.dif.content.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class ContentManagerFactory {

	/** Name of the content manager's Hibernate session factory. */
	public static final String SESSION_FACTORY_NAME = "content";

	/** The content manager's current Hibernate session. */
	public static Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}
}
