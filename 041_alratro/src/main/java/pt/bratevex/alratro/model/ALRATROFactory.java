/*
 * Wraps the Hibernate session factory named by SESSION_FACTORY_NAME for the ALRATRO model.
 * getSession gives the thread's current session, replacing a closed one. openTransaction begins a
 * transaction only if none is active and reports whether one already was.
 * executeTaskSameTransaction and getLobHelper use that flag so that they commit or roll back only
 * the transactions they opened themselves.
 */
package pt.bratevex.alratro.model;

import org.hibernate.LobHelper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Access to the ALRATRO database: every schema of the model (CSE, CSP, CXA...) lives in the one "alratro" session
 * factory. The DIF session argument names the user's session; all of them share the same database instance.
 */
public class ALRATROFactory {

	/**
	 * Mutable through setSessionFactoryName; every method here reads it at call time, so a change
	 * affects all later calls.
	 */
	public static String SESSION_FACTORY_NAME = "alratro";

	public static <T> T executeTaskSameTransaction(IDIFSession difSession, TransactionExecuter<T> exec,
			IBeanAttributes... params) throws Exception {
		T result = null;
		boolean wasInTransact = openTransaction(difSession);
		try {
			result = exec.executeLogic(params);
			if (!wasInTransact) {
				getSession(difSession).getTransaction().commit();
			}
			return result;
		} catch (Exception ex) {
			// A caller's outer transaction is left untouched; a failing rollback is printed and
			// the original exception still propagates.
			if (!wasInTransact) {
				try {
					getSession(difSession).getTransaction().rollback();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			throw ex;
		}
	}

	public static Configuration getConfiguration() {
		return HibernateUtil.getDatabaseConfiguration(SESSION_FACTORY_NAME, null);
	}

	public static LobHelper getLobHelper(IDIFSession difSession) {
		boolean wasInTransact = openTransaction(difSession);
		LobHelper result = getSession(difSession).getLobHelper();
		if (!wasInTransact) {
			getSession(difSession).getTransaction().commit();
		}
		return result;
	}

	public static Session getSession(IDIFSession difSession) {
		SessionFactory sf = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME);
		Session session = sf.getCurrentSession();
		// A closed session still bound to the thread context is unbound, so the second
		// getCurrentSession call creates a fresh one.
		if (session != null && !session.isOpen()) {
			ThreadLocalSessionContext.unbind(session.getSessionFactory());
			session = sf.getCurrentSession();
		}
		return session;
	}

	public static boolean openTransaction(IDIFSession difSession) {
		boolean wasInTransact = getSession(difSession).getTransaction().isActive();
		if (!wasInTransact) {
			getSession(difSession).beginTransaction();
		}
		return wasInTransact;
	}

	public static void setSessionFactoryName(String sessionFactoryName) {
		SESSION_FACTORY_NAME = sessionFactoryName;
	}

}
