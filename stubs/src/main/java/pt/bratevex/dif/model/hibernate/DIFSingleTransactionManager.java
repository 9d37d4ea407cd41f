/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): one transaction on a Hibernate session, begun here unless one was already active (then commit/rollback leave it to its owner). */
package pt.bratevex.dif.model.hibernate;

import org.hibernate.Session;

public class DIFSingleTransactionManager {

	private Session session;
	private boolean startedHere;

	public DIFSingleTransactionManager(Session session) {
		this.session = session;
		this.startedHere = !session.getTransaction().isActive();
		if (startedHere)
			session.beginTransaction();
	}

	public Session getSession() {
		return session;
	}

	public void commit() {
		if (startedHere && session.getTransaction().isActive())
			session.getTransaction().commit();
	}

	public void rollback() {
		if (startedHere && session.getTransaction().isActive())
			session.getTransaction().rollback();
	}
}
