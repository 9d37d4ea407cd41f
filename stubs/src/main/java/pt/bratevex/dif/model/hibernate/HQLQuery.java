/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): an HQL statement built line by line and run on the given Hibernate session (handed on to Session.createQuery). */
package pt.bratevex.dif.model.hibernate;

import java.util.List;

import org.hibernate.Session;

public class HQLQuery {

	private Session session;
	private StringBuilder hql = new StringBuilder();

	public HQLQuery(Session session) {
		this.session = session;
	}

	/** Appends a line to the statement. */
	public HQLQuery addLine(String line) {
		if (hql.length() > 0)
			hql.append('\n');
		hql.append(line);
		return this;
	}

	public String getHQL() {
		return hql.toString();
	}

	/** The rows of the select (an Object[] per row when several columns are selected). */
	@SuppressWarnings("unchecked")
	public <T> List<T> asList() {
		return session.createQuery(hql.toString()).list();
	}

	/** Runs the update/delete statement; the number of rows it changed. */
	public int execute() {
		return session.createQuery(hql.toString()).executeUpdate();
	}

	@Override
	public String toString() {
		return hql.toString();
	}
}
