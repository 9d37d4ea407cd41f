/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.subscriber.AbstractEventSubscriber, the base of
 * event subscribers: processEvent runs internalProcessEvent, an exception giving a FAILED result with its message. */
package pt.bratevex.dif.events.impl.subscriber;

import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.model.EventResult;
import pt.bratevex.dif.events.model.EventState;

public abstract class AbstractEventSubscriber implements IEventSubscriber {

    public AbstractEventSubscriber() {
    }

    public String getID() {
        return getClass().getSimpleName();
    }

    public abstract String getConfigurationStageID();

    public abstract String getDescription();

    protected abstract EventResult internalProcessEvent(Event event, EventSubscription subscription) throws Exception;

    public EventResult processEvent(Event event, EventSubscription subscription) {
        try {
            EventResult result = internalProcessEvent(event, subscription);
            if (result == null) {
                result = new EventResult();
                result.setState(EventState.SUCCESS);
            }
            return result;
        } catch (Exception e) {
            EventResult result = new EventResult();
            result.setState(EventState.FAILED);
            result.setResultMessage(e.toString());
            return result;
        }
    }

    @Override
    public String toString() {
        return getID();
    }
}
