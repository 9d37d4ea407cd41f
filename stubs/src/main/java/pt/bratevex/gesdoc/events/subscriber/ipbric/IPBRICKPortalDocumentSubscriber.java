/* Stand-in for the maker's GESDOC document integration library (pt.bratevex.gesdoc): the event subscriber that publishes documents on an IPBRICK portal. No portal is reached: the stand-in keeps the events it receives. */
package pt.bratevex.gesdoc.events.subscriber.ipbric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.events.api.IEventSubscriber;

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

	public List<Object> getReceivedEvents() {
		return new ArrayList<Object>(receivedEvents);
	}
}
