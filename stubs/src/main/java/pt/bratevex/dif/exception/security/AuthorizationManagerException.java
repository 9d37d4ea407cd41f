/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.security.AuthorizationManagerException. */
package pt.bratevex.dif.exception.security;

import pt.bratevex.dif.exception.DIFException;

public class AuthorizationManagerException extends DIFException {

    private static final long serialVersionUID = 1L;

    public AuthorizationManagerException() {
        super();
    }

    public AuthorizationManagerException(String message) {
        super(message);
    }

    public AuthorizationManagerException(Throwable cause) {
        super(cause);
    }

    public AuthorizationManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
