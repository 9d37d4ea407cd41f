/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.exceptions.EventSubscriptionExistsException. */
package pt.bratevex.dif.events.exceptions;

public class EventSubscriptionExistsException extends EventException {

    private static final long serialVersionUID = 1L;

    public EventSubscriptionExistsException() {
        super();
    }

    public EventSubscriptionExistsException(String message) {
        super(message);
    }

    public EventSubscriptionExistsException(Throwable cause) {
        super(cause);
    }

    public EventSubscriptionExistsException(String message, Throwable cause) {
        super(message, cause);
    }
}
