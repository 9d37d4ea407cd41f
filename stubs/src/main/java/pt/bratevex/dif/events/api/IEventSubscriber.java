/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.api.IEventSubscriber, a handler of the events of
 * the categories it is subscribed to. */
package pt.bratevex.dif.events.api;

import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.model.EventResult;

public interface IEventSubscriber {

    String getID();

    default String getDescription() {
        return getID();
    }

    /** The stage that configures the subscriber; null when there is none. */
    default String getConfigurationStageID() {
        return null;
    }

    /** Handles an event of a subscribed category. */
    EventResult processEvent(Event event, EventSubscription subscription);
}
