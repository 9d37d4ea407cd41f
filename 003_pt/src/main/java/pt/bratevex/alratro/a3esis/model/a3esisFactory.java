/*
 * Gives static access to the thread's current Hibernate session of the factory named
 * SESSION_FACTORY_NAME, and runs work inside a transaction. openTransaction begins a transaction
 * only when none is active, and reports whether one already was. executeTaskSameTransaction and
 * getLobHelper then commit or roll back only what they began, so a call made inside an outer
 * transaction joins it and leaves its ending to the outer caller.
 */
package pt.bratevex.alratro.a3esis.model;

import org.hibernate.LobHelper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.utils.common.IBeanAttributes;

public class a3esisFactory {

	public static String SESSION_FACTORY_NAME = "a3esis";

	public static <T> T executeTaskSameTransaction(TransactionExecuter<T> exec, IBeanAttributes... params) throws Exception {
		T       result        = null;
		boolean wasInTransact = openTransaction();
		try{
			result = exec.executeLogic(params);
			if (!wasInTransact) {
				getSession().getTransaction().commit();
			}
			return result;
		}
		catch (Exception ex) {
			// Only a transaction begun here is rolled back; a rollback failure is just printed, so
			// the original exception is still rethrown.
			if (!wasInTransact) {
				try {
					getSession().getTransaction().rollback();
				}
				catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			throw ex;
		}
	}

	public static Configuration getConfiguration(){
		return HibernateUtil.getDatabaseConfiguration(SESSION_FACTORY_NAME, null);
	}

	public static LobHelper getLobHelper(){
		boolean wasInTransact = openTransaction();
		LobHelper result = getSession().getLobHelper();
		if (!wasInTransact) {
			getSession().getTransaction().commit();
		}
		return result;
	}

	public static Session getSession(){
		SessionFactory sf = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
		Session session = sf.getCurrentSession();
		// A closed session still bound to the thread is unbound, so that getCurrentSession hands
		// out a fresh one.
		if (session != null && !session.isOpen()) {
			ThreadLocalSessionContext.unbind(session.getSessionFactory());
			session = sf.getCurrentSession();
		}
		return session;
	}

	public static void setSessionFactoryName(String sessionFactoryName) {
		SESSION_FACTORY_NAME = sessionFactoryName;
	}

	public static boolean openTransaction() {
		boolean wasInTransact = getSession().getTransaction().isActive();
		if (!wasInTransact) {
			getSession().beginTransaction();
		}
		return wasInTransact;
	}

}
