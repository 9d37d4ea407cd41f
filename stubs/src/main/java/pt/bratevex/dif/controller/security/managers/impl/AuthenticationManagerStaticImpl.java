/* Stand-in for the maker's web framework (pt.bratevex.dif): AuthenticationManagerStaticImpl. */
package pt.bratevex.dif.controller.security.managers.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Authentication against the in-memory identity manager; no one is signed in until logIn succeeds. */
public class AuthenticationManagerStaticImpl implements IAuthenticationManager {

    private static final AuthenticationManagerStaticImpl INSTANCE = new AuthenticationManagerStaticImpl();

    private static final Map<String, IDIFUser> loggedUsers = new ConcurrentHashMap<String, IDIFUser>();

    public static AuthenticationManagerStaticImpl getInstance() {
        return INSTANCE;
    }

    public IDIFUser logIn(String sessionID, String userID, String password) {
        IdentityManagerStaticImpl identityManager = IdentityManagerStaticImpl.getInstance();
        if (sessionID == null || !identityManager.isIdentityValid(userID, password))
            return null;
        IDIFUser user = identityManager.getUser(userID);
        loggedUsers.put(sessionID, user);
        return user;
    }

    public void logOut(String sessionID) {
        if (sessionID != null)
            loggedUsers.remove(sessionID);
    }

    public IDIFUser getLoggedUser(String sessionID) {
        return sessionID == null ? null : loggedUsers.get(sessionID);
    }

    public boolean isClientLogged(String sessionID) {
        return getLoggedUser(sessionID) != null;
    }
}
