/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.centralauth.interfaces.ICentralAuthenticationUserManagement. */
package pt.bratevex.dif.centralauth.interfaces;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public interface ICentralAuthenticationUserManagement {

    /** Called after a user signing in through central authentication has been created. */
    void doAfterUserCreation(IDIFUser user);
}
