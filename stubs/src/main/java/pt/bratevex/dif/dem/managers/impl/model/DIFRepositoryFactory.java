/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's own repository (database), handing on to the Hibernate
 * session factory "dif" of the data layer (HibernateUtil: an embedded H2 in Oracle mode unless alratro.db.* settings say otherwise). */
package pt.bratevex.dif.dem.managers.impl.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class DIFRepositoryFactory {

    public static final String SESSION_FACTORY_NAME = "dif";

    /** The current (thread) session of the framework's repository. */
    public static Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /** Begins a transaction when none is active; answers whether one was already active (the caller commits only if not). */
    public static boolean openTransaction() {
        Session session = getSession();
        boolean active = session.getTransaction().isActive();
        if (!active)
            session.beginTransaction();
        return active;
    }
}
