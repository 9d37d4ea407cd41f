/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rules.exceptions.TooManyContextParamsException. */
package pt.bratevex.dif.rules.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class TooManyContextParamsException extends DIFException {

    private static final long serialVersionUID = 1L;

    public TooManyContextParamsException() {
        super();
    }

    public TooManyContextParamsException(String message) {
        super(message);
    }

    public TooManyContextParamsException(Throwable cause) {
        super(cause);
    }

    public TooManyContextParamsException(String message, Throwable cause) {
        super(message, cause);
    }
}
