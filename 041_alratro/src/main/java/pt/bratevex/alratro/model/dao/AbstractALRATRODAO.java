package pt.bratevex.alratro.model.dao;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.alratro.model.ALRATROFactory;

/**
 * Plain data access for one entity of the ALRATRO model, over the current session of the "alratro" factory.
 */
public abstract class AbstractALRATRODAO<T> {

	private final Class<T> entityClass;

	/**
	 * entityClass is the class passed to Session.get in findById, so it must be the mapped entity
	 * class of T.
	 */
	protected AbstractALRATRODAO(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Reads the entity by its identifier, or null when there is none. Must run inside a transaction.
	 */
	@SuppressWarnings("unchecked")
	public T findById(Serializable id) {
		// Session.get reads the row, or takes it from the session, and returns null when there is
		// no row; it never returns an uninitialised proxy.
		return (T) getSession().get(entityClass, id);
	}

	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	/**
	 * Copies the given instance's state onto the persistent one (loading or creating it) and returns that one.
	 */
	@SuppressWarnings("unchecked")
	public T merge(T detachedInstance) {
		// Hibernate saves the returned instance; the argument stays detached, so later changes to
		// it are not saved.
		return (T) getSession().merge(detachedInstance);
	}

	public void persist(T transientInstance) {
		// The instance becomes managed; it is inserted when the session flushes.
		getSession().persist(transientInstance);
	}

	public void delete(T persistentInstance) {
		getSession().delete(persistentInstance);
	}

}
