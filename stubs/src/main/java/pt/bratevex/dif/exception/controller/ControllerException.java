/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.controller.ControllerException. */
package pt.bratevex.dif.exception.controller;

import pt.bratevex.dif.exception.DIFException;

public class ControllerException extends DIFException {

    private static final long serialVersionUID = 1L;

    public ControllerException() {
        super();
    }

    public ControllerException(String message) {
        super(message);
    }

    public ControllerException(Throwable cause) {
        super(cause);
    }

    public ControllerException(String message, Throwable cause) {
        super(message, cause);
    }
}
