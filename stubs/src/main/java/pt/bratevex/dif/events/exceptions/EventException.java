/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.exceptions.EventException. */
package pt.bratevex.dif.events.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class EventException extends DIFException {

    private static final long serialVersionUID = 1L;

    public EventException() {
        super();
    }

    public EventException(String message) {
        super(message);
    }

    public EventException(Throwable cause) {
        super(cause);
    }

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }
}
