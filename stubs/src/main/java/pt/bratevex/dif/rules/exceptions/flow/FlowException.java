/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rules.exceptions.flow.FlowException. */
package pt.bratevex.dif.rules.exceptions.flow;

import pt.bratevex.dif.exception.DIFException;

public class FlowException extends DIFException {

    private static final long serialVersionUID = 1L;

    public FlowException() {
        super();
    }

    public FlowException(String message) {
        super(message);
    }

    public FlowException(Throwable cause) {
        super(cause);
    }

    public FlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
