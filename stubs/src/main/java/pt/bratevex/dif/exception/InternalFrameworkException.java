/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.InternalFrameworkException. */
package pt.bratevex.dif.exception;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

public class InternalFrameworkException extends DIFException {

    private static final long serialVersionUID = 1L;

    public InternalFrameworkException() {
        super();
    }

    public InternalFrameworkException(String message) {
        super(message);
    }

    public InternalFrameworkException(Throwable cause) {
        super(cause);
    }

    public InternalFrameworkException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error met while serving the context's request (the context may be null). */
    public InternalFrameworkException(Exception exception, IDIFContext context) {
        super(exception);
    }
}
