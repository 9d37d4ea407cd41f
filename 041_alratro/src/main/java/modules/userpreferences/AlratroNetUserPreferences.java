package modules.userpreferences;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.http.HttpUtils;
import tasks.DIFContext;

/**
 * The preferences of the user of a legacy task: the Netpa preferences kept in the DIF2 session of
 * the task's HTTP request.
 */
public class AlratroNetUserPreferences {

	/** The user's preferences; null when the request has no session or none were kept in it. */
	public static NetpaPreferences getUserPreferences(DIFContext context) throws UserPreferencesException {
		HttpServletRequest request = context.getHTTPRequest();
		// getSession(false) never creates a session, so asking for preferences does not start one.
		if (request == null || request.getSession(false) == null)
			return null;
		ISessionManager sessionManager = DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class);
		IDIFSession session = sessionManager.getSession(HttpUtils.buildSessionId(request.getSession(false)));
		// A missing manager session or attribute gives null.
		Object preferences = session == null ? null : session.getAttribute(NetpaUserPreferences.SESSION_ID);
		// instanceof is false for null and for another type, so both give null rather than a
		// ClassCastException.
		return preferences instanceof NetpaPreferences ? (NetpaPreferences) preferences : null;
	}
}
