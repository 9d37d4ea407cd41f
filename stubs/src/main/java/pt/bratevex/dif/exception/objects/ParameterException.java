/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.objects.ParameterException. */
package pt.bratevex.dif.exception.objects;

import pt.bratevex.dif.exception.DIFException;

public class ParameterException extends DIFException {

    private static final long serialVersionUID = 1L;

    public ParameterException() {
        super();
    }

    public ParameterException(String message) {
        super(message);
    }

    public ParameterException(Throwable cause) {
        super(cause);
    }

    public ParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
