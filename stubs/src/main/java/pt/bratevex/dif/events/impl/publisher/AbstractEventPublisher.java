/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.publisher.AbstractEventPublisher, the base of
 * event publishers; its categories are those declared to the EventsManager. */
package pt.bratevex.dif.events.impl.publisher;

import java.util.Map;

import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.events.model.BusinessCategory;

public abstract class AbstractEventPublisher implements IEventPublisher {

    public String getID() {
        return getClass().getSimpleName();
    }

    /** The categories declared for this publisher, by ID. */
    public Map<String, BusinessCategory> getCategories() {
        return EventsManager.getInstance().getCategories(this);
    }

    @Override
    public String toString() {
        return getID();
    }
}
