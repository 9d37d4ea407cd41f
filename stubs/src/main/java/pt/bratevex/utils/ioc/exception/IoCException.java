/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): an error of the IoC registry. */
package pt.bratevex.utils.ioc.exception;

public class IoCException extends Exception {

    private static final long serialVersionUID = 1L;

    public IoCException(String message) {
        super(message);
    }

    public IoCException(String message, Throwable cause) {
        super(message, cause);
    }

    public IoCException(Throwable cause) {
        super(cause);
    }
}
