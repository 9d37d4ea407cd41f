/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.security.IdentityManagerException. */
package pt.bratevex.dif.exception.security;

import pt.bratevex.dif.exception.DIFException;

public class IdentityManagerException extends DIFException {

    private static final long serialVersionUID = 1L;

    public IdentityManagerException() {
        super();
    }

    public IdentityManagerException(String message) {
        super(message);
    }

    public IdentityManagerException(Throwable cause) {
        super(cause);
    }

    public IdentityManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
