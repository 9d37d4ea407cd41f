/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.controller.InvalidAccessException. */
package pt.bratevex.dif.exception.controller;

import pt.bratevex.dif.exception.DIFException;

public class InvalidAccessException extends DIFException {

    private static final long serialVersionUID = 1L;

    public InvalidAccessException() {
        super();
    }

    public InvalidAccessException(String message) {
        super(message);
    }

    public InvalidAccessException(Throwable cause) {
        super(cause);
    }

    public InvalidAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
