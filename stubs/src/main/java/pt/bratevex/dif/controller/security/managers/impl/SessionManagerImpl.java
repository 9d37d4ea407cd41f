/* Stand-in for the maker's web framework (pt.bratevex.dif): SessionManagerImpl. */
package pt.bratevex.dif.controller.security.managers.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Sessions kept in memory; a session has a user only after a successful logIn. */
public class SessionManagerImpl implements ISessionManager {

    private static final SessionManagerImpl INSTANCE = new SessionManagerImpl();

    /** Shared by every instance (the registry's, the dispatcher's getInstance()). */
    private static final Map<String, IDIFSession> sessions = new ConcurrentHashMap<String, IDIFSession>();

    public static SessionManagerImpl getInstance() {
        return INSTANCE;
    }

    public IDIFSession getSession(String sessionID) {
        if (sessionID == null)
            return null;
        return sessions.computeIfAbsent(sessionID, id -> new DIFSession(id));
    }

    public boolean isSessionPresent(String sessionID) {
        return sessionID != null && sessions.containsKey(sessionID);
    }

    public IDIFSession logIn(String sessionID, String userID, String password) {
        IDIFSession session = getSession(sessionID);
        IDIFUser user = AuthenticationManagerStaticImpl.getInstance().logIn(sessionID, userID, password);
        if (session != null && user != null)
            session.setUser(user);
        return session;
    }

    public IDIFSession logOut(String sessionID) {
        AuthenticationManagerStaticImpl.getInstance().logOut(sessionID);
        IDIFSession session = sessionID == null ? null : sessions.get(sessionID);
        if (session != null)
            session.setUser(null);
        return session;
    }

    public void update(IDIFSession session) {
        if (session != null && session.getSessionID() != null)
            sessions.put(session.getSessionID(), session);
    }

    public Map<String, IDIFSession> getSessions() {
        return sessions;
    }

    /** The sessions someone is signed in on, by id. */
    public Map<String, IDIFSession> getLoggedSessions() {
        Map<String, IDIFSession> result = new LinkedHashMap<String, IDIFSession>();
        for (Map.Entry<String, IDIFSession> entry : sessions.entrySet())
            if (entry.getValue().isLogged())
                result.put(entry.getKey(), entry.getValue());
        return result;
    }
}
