/* Stand-in for the maker's GESDOC document integration library (pt.bratevex.gesdoc): the event subscriber that publishes documents on an IPBRICK portal. No portal is reached: the stand-in keeps the events it receives. */
package pt.bratevex.gesdoc.events.subscriber.ipbric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.model.EventResult;
import pt.bratevex.dif.events.model.EventState;

public class IPBRICKPortalDocumentSubscriber implements IEventSubscriber {

	private final List<Object> receivedEvents = Collections.synchronizedList(new ArrayList<Object>());

	/** The subscriber's id is its simple class name. */
	public String getID() {
		return IPBRICKPortalDocumentSubscriber.class.getSimpleName();
	}

	/** Keeps the event (the document it carries would go to the portal). */
	public void processEvent(Object event) {
		receivedEvents.add(event);
	}

	/** Keeps the event of a subscribed category. */
	public EventResult processEvent(Event event, EventSubscription subscription) {
		processEvent((Object) event);
		EventResult result = new EventResult();
		result.setState(EventState.SUCCESS);
		return result;
	}

	public List<Object> getReceivedEvents() {
		return new ArrayList<Object>(receivedEvents);
	}
}
