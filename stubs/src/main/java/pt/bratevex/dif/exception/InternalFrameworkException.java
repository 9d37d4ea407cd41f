/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.InternalFrameworkException. */
package pt.bratevex.dif.exception;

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
}
