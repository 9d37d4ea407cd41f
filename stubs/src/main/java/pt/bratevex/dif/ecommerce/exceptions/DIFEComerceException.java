/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.ecommerce.exceptions.DIFEComerceException. */
package pt.bratevex.dif.ecommerce.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class DIFEComerceException extends DIFException {

    private static final long serialVersionUID = 1L;

    public DIFEComerceException() {
        super();
    }

    public DIFEComerceException(String message) {
        super(message);
    }

    public DIFEComerceException(Throwable cause) {
        super(cause);
    }

    public DIFEComerceException(String message, Throwable cause) {
        super(message, cause);
    }
}
