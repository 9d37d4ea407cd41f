/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.moodle.integration.RESTException. */
package pt.bratevex.dif.elearning.moodle.integration;

import pt.bratevex.dif.exception.DIFException;

public class RESTException extends DIFException {

    private static final long serialVersionUID = 1L;

    public RESTException() {
        super();
    }

    public RESTException(String message) {
        super(message);
    }

    public RESTException(Throwable cause) {
        super(cause);
    }

    public RESTException(String message, Throwable cause) {
        super(message, cause);
    }
}
