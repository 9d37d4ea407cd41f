/* Stand-in for the maker's web framework (pt.bratevex.dif): ISessionManager. */
package pt.bratevex.dif.controller.security.managers;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

/** Keeps the sessions and signs users in and out of them. */
public interface ISessionManager {

    /** The session with this id, made (with no one signed in) when new. */
    IDIFSession getSession(String sessionID);

    /** The session with this id, made when new (as getSession). */
    default IDIFSession createSession(String sessionID) {
        return getSession(sessionID);
    }

    boolean isSessionPresent(String sessionID);

    /** Signs the user in on the session when the credentials are valid; the session is returned either way. */
    IDIFSession logIn(String sessionID, String userID, String password);

    IDIFSession logOut(String sessionID);

    void update(IDIFSession session);

    Map<String, IDIFSession> getSessions();
}
