package pt.bratevex.alratro.users;

import java.util.Calendar;

import org.hibernate.Session;

import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * Common ground of the user kinds: the DIF context's signed-in user and its netpa preferences.
 */
public abstract class AbstractALRATROUser {

	/**
	 * The school year code ("YYYYyy", e.g. "202425") a date falls in; the school year starts in September.
	 */
	public static String getAnoLectivo(Calendar date) {
		int start = date.get(Calendar.YEAR);
		if (date.get(Calendar.MONTH) < Calendar.SEPTEMBER)
			start--;
		return String.valueOf(start) + String.format("%02d", (start + 1) % 100);
	}

	protected final IDIFContext context;

	protected NetpaPreferences preferences;

	protected AbstractALRATROUser(IDIFContext context) {
		this.context = context;
		try {
			this.preferences = NetpaUserPreferences.getUserPreferences(context);
		} catch (NetpaUserPreferencesException e) {
			this.preferences = null;
		}
	}

	/** The code of the current school year (the users that read it elsewhere may fail as the parts expect). */
	public String getCurrentAnoLetivo() throws InternalFrameworkException, DataSetException, NetpaUserPreferencesException,
			IdentityManagerException, ALRATROException, BusinessException {
		return getAnoLectivo(Calendar.getInstance());
	}

	/** The framework's signed-in user, or null. */
	public IDIFUser getDIFUser() {
		return getUser();
	}

	public NetpaPreferences getPreferences() {
		return preferences;
	}

	/** The framework's signed-in user, or null. */
	public IDIFUser getUser() {
		if (context == null || context.getSession() == null || !context.getSession().isLogged())
			return null;
		return context.getSession().getUser();
	}

	protected static Session openSession(boolean[] wasActive) {
		Session session = ALRATROFactory.getSession(null);
		wasActive[0] = session.getTransaction().isActive();
		if (!wasActive[0])
			session.beginTransaction();
		return session;
	}

	protected static void closeSession(Session session, boolean[] wasActive, boolean ok) {
		if (!wasActive[0]) {
			if (ok)
				session.getTransaction().commit();
			else
				session.getTransaction().rollback();
		}
	}

}
