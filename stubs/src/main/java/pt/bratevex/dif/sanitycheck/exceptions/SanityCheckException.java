/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException. */
package pt.bratevex.dif.sanitycheck.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class SanityCheckException extends DIFException {

    private static final long serialVersionUID = 1L;

    public SanityCheckException() {
        super();
    }

    public SanityCheckException(String message) {
        super(message);
    }

    public SanityCheckException(Throwable cause) {
        super(cause);
    }

    public SanityCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
