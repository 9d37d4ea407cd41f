/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): Hibernate helpers; whether a related bean (possibly a lazy proxy) is loaded, handed on to org.hibernate.Hibernate. */
package pt.bratevex.dif.model.utils;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;

public class HibernateCoreUtil {

	/**
	 * True when the relation is there and loaded. With initialize, a proxy not yet loaded is loaded now; false when
	 * its row cannot be loaded (missing). A null relation is not loaded.
	 */
	public static boolean isRelationLoaded(Object relation, boolean initialize) {
		if (relation == null)
			return false;
		if (Hibernate.isInitialized(relation))
			return true;
		if (!initialize)
			return false;
		try {
			Hibernate.initialize(relation);
			return true;
		} catch (HibernateException e) {
			return false;
		}
	}
}
