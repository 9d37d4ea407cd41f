/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rules.exceptions.MissingContextException. */
package pt.bratevex.dif.rules.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class MissingContextException extends DIFException {

    private static final long serialVersionUID = 1L;

    public MissingContextException() {
        super();
    }

    public MissingContextException(String message) {
        super(message);
    }

    public MissingContextException(Throwable cause) {
        super(cause);
    }

    public MissingContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
