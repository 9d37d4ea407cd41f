/* Stand-in for the maker's DIF1 data layer (pt.bratevex.dif1.model): the Hibernate sessions on the DIF1 repository database (the "dif1" session factory of HibernateUtil, configured by the alratro.db.dif1.* system properties). */
package pt.bratevex.dif1.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class DIF1Factory {

	public static String SESSION_FACTORY_NAME = "dif1";

	/** The session bound to the current thread. */
	public static Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}
}
