/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.manager.RegistrationManagerException. */
package pt.bratevex.dif.exception.manager;

import pt.bratevex.dif.exception.DIFException;

public class RegistrationManagerException extends DIFException {

    private static final long serialVersionUID = 1L;

    public RegistrationManagerException() {
        super();
    }

    public RegistrationManagerException(String message) {
        super(message);
    }

    public RegistrationManagerException(Throwable cause) {
        super(cause);
    }

    public RegistrationManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
