/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.controller.BusinessFlowException. */
package pt.bratevex.dif.exception.controller;

import pt.bratevex.dif.exception.DIFException;

public class BusinessFlowException extends DIFException {

    private static final long serialVersionUID = 1L;

    public BusinessFlowException() {
        super();
    }

    public BusinessFlowException(String message) {
        super(message);
    }

    public BusinessFlowException(Throwable cause) {
        super(cause);
    }

    public BusinessFlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
