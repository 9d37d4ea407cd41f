/* Stand-in for the maker's web framework (pt.bratevex.dif): IAuthenticationManager. */
package pt.bratevex.dif.controller.security.managers;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

/** Checks credentials and keeps which user is signed in on which session. */
public interface IAuthenticationManager {

    /** The user, when the credentials are valid (and then signed in on the session); null otherwise. */
    IDIFUser logIn(String sessionID, String userID, String password);

    void logOut(String sessionID);

    /** The user signed in on the session, or null. */
    IDIFUser getLoggedUser(String sessionID);

    boolean isClientLogged(String sessionID);
}
