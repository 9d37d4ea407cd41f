/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): the thread-bound session context of the
 * framework's session factories. As Hibernate's "thread" context, but a native SQL query (createSQLQuery) is served outside
 * a transaction too, on the session itself, as the framework's sessions serve it, and so is a flush. */
package pt.bratevex.dif.model.hibernate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.hibernate.classic.Session;
import org.hibernate.context.ThreadLocalSessionContext;
import org.hibernate.engine.SessionFactoryImplementor;

public class DIFThreadSessionContext extends ThreadLocalSessionContext {

	private static final long serialVersionUID = 1L;

	public DIFThreadSessionContext(SessionFactoryImplementor factory) {
		super(factory);
	}

	@Override
	protected Session wrap(final Session session) {
		final Session guarded = super.wrap(session);
		// Hibernate's wrapper throws for these without an active transaction; here they bypass it.
		return (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), guarded.getClass().getInterfaces(), (proxy, method, args) -> {
			try {
				// a flush outside a transaction too (the data sets have written their records: as 012's GerirTrabalhoEpoca flushes)
				return method.invoke("createSQLQuery".equals(method.getName()) || "flush".equals(method.getName()) ? session : guarded, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
}
