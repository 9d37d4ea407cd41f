/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.EventsManager, the in-memory registry of event
 * publishers (with their declared categories), subscribers and subscriptions. Publishers and subscribers are those declared here,
 * else the ones bound in the IoC registry under the ID (or whose getID() is the ID). Events are kept in the events data service
 * (IEventsService): a published event (or one stored pending by other means) is handed to the subscribers of its publisher's
 * category by processEvents, which logs each delivery (EventLogProcess) and sets the event's state; the job "EventsProcessor",
 * added with the first subscription, runs it every minute. */
package pt.bratevex.dif.events.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.exceptions.EventException;
import pt.bratevex.dif.events.exceptions.EventSubscriptionExistsException;
import pt.bratevex.dif.events.model.BusinessCategory;
import pt.bratevex.dif.events.model.EventResult;
import pt.bratevex.dif.events.model.EventState;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.DIFLogger;

/** The events manager. */
public class EventsManager {

    private static final EventsManager INSTANCE = new EventsManager();

    public static EventsManager getInstance() {
        return INSTANCE;
    }

    private final Map<String, IEventPublisher> publishers = new LinkedHashMap<String, IEventPublisher>();

    private final Map<String, Map<String, BusinessCategory>> categories = new LinkedHashMap<String, Map<String, BusinessCategory>>();

    private final Map<String, IEventSubscriber> subscribers = new LinkedHashMap<String, IEventSubscriber>();

    /** Subscription: publisher ID, category ID, subscriber ID and the subscription bean. */
    private static final class Subscription {
        final String publisherID;
        final String categoryID;
        final String subscriberID;
        final EventSubscription bean;

        Subscription(String publisherID, String categoryID, String subscriberID, EventSubscription bean) {
            this.publisherID = publisherID;
            this.categoryID = categoryID;
            this.subscriberID = subscriberID;
            this.bean = bean;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    private long nextSubscriptionID = 1;

    /** Adds the category to those of the publisher (registering the publisher). */
    public synchronized void declareCategory(IEventPublisher publisher, BusinessCategory category) {
        publishers.put(publisher.getID(), publisher);
        Map<String, BusinessCategory> ofPublisher = categories.get(publisher.getID());
        if (ofPublisher == null) {
            ofPublisher = new LinkedHashMap<String, BusinessCategory>();
            categories.put(publisher.getID(), ofPublisher);
        }
        ofPublisher.put(category.getId(), category);
    }

    /** The categories declared for the publisher, by ID. */
    public synchronized Map<String, BusinessCategory> getCategories(IEventPublisher publisher) {
        Map<String, BusinessCategory> ofPublisher = categories.get(publisher.getID());
        return ofPublisher == null ? new LinkedHashMap<String, BusinessCategory>() : new LinkedHashMap<String, BusinessCategory>(ofPublisher);
    }

    /** Registers the publisher and has it declare its categories. */
    public synchronized void registerPublisher(IEventPublisher publisher) {
        if (!publishers.containsKey(publisher.getID())) {
            publishers.put(publisher.getID(), publisher);
            publisher.declareCategories();
        }
    }

    public synchronized void registerSubscriber(IEventSubscriber subscriber) {
        subscribers.put(subscriber.getID(), subscriber);
    }

    /** The publisher with the ID; null when there is none. */
    public synchronized IEventPublisher getPublisherByID(String id) {
        IEventPublisher publisher = publishers.get(id);
        if (publisher == null) {
            publisher = fromRegistry(IEventPublisher.class, id);
            if (publisher != null)
                registerPublisher(publisher);
        }
        return publisher;
    }

    /** The subscriber with the ID; null when there is none. */
    public synchronized IEventSubscriber getSubscriberByID(String id) {
        IEventSubscriber subscriber = subscribers.get(id);
        if (subscriber == null) {
            subscriber = fromRegistry(IEventSubscriber.class, id);
            if (subscriber != null)
                registerSubscriber(subscriber);
        }
        return subscriber;
    }

    private static <T> T fromRegistry(Class<T> type, String id) {
        T found = DIFIoCRegistry.getRegistry().getImplementation(type, id);
        if (found != null)
            return found;
        for (T candidate : DIFIoCRegistry.getRegistry().getImplementations(type)) {
            String candidateID = candidate instanceof IEventPublisher ? ((IEventPublisher) candidate).getID() : ((IEventSubscriber) candidate).getID();
            if (id != null && id.equals(candidateID))
                return candidate;
        }
        return null;
    }

    /**
     * Subscribes the subscriber to the publisher's events of the category. A missing publisher or subscriber is logged and nothing
     * is subscribed.
     */
    public synchronized EventSubscription subscribeEvent(IEventPublisher publisher, String categoryID, IEventSubscriber subscriber)
            throws EventException {
        if (publisher == null || subscriber == null) {
            DIFLogger.getLogger().warn("Event subscription to category " + categoryID + " not made: "
                    + (publisher == null ? "no publisher" : "no subscriber"));
            return null;
        }
        publishers.putIfAbsent(publisher.getID(), publisher);
        subscribers.putIfAbsent(subscriber.getID(), subscriber);
        for (Subscription existing : subscriptions) {
            if (existing.publisherID.equals(publisher.getID()) && existing.subscriberID.equals(subscriber.getID())
                    && String.valueOf(existing.categoryID).equals(String.valueOf(categoryID)))
                throw new EventSubscriptionExistsException("Subscriber " + subscriber.getID() + " is already subscribed to "
                        + publisher.getID() + "/" + categoryID);
        }
        EventSubscription bean = new EventSubscription();
        bean.setId(nextSubscriptionID++);
        bean.setCategoryId(categoryID);
        bean.setPublisherId(publisher.getID());
        bean.setIsEnabled(true);
        try {
            eventsService().getEventSubscriptionDataSet().insert(bean);
        } catch (DataSetException e) {
            throw new EventException(e);
        }
        subscriptions.add(new Subscription(publisher.getID(), categoryID, subscriber.getID(), bean));
        if (DIFJobsManager.getJob(EVENTS_PROCESSOR) == null)
            DIFJobsManager.addJob(new RecurrentJob(null, EVENTS_PROCESSOR) {
                protected boolean executeEachTime() throws Exception {
                    processEvents();
                    return true;
                }

                protected Long getDefaultRunIntervalInSeconds() {
                    return 60L;
                }
            }, true);
        return bean;
    }

    private static final String EVENTS_PROCESSOR = "EventsProcessor";

    private static IEventsService eventsService() {
        return DIFIoCRegistry.getRegistry().getImplementation(IEventsService.class);
    }

    private long nextEventID = 1;

    /** Stores a pending event of the publisher's category about the business record, and processes the pending events. */
    public Event publishEvent(IEventPublisher publisher, String categoryID, String businessID) throws DataSetException {
        Event event = new Event();
        synchronized (this) {
            event.setId(nextEventID++);
        }
        event.setPublisherId(publisher.getID());
        event.setCategoryId(categoryID);
        event.setBusinessId(businessID);
        event.setState(EventState.PENDING.getRepositoryRepresentation());
        event.setEventDate(new Date());
        eventsService().getEventDataSet().insert(event);
        processEvents();
        return event;
    }

    /**
     * Hands each pending event to the subscribers of its publisher's category, logging each delivery with its result; the event
     * ends SUCCESS when every subscriber succeeded, else FAILED. Gives the number of events processed.
     */
    public synchronized int processEvents() throws DataSetException {
        IEventsService service = eventsService();
        List<Event> pending = service.getEventDataSet().query().equals("state", EventState.PENDING.getRepositoryRepresentation()).asList();
        long nextLogID = service.getEventLogProcessDataSet().query().count() + 1;
        for (Event event : pending) {
            event.setState(EventState.PROCESSING.getRepositoryRepresentation());
            EventState state = EventState.SUCCESS;
            IEventPublisher publisher = getPublisherByID(event.getPublisherId());
            Map<IEventSubscriber, EventSubscription> subscribed = publisher == null ? Collections.<IEventSubscriber, EventSubscription> emptyMap()
                    : getSubscriptions(publisher, event.getCategoryId());
            for (Map.Entry<IEventSubscriber, EventSubscription> subscription : subscribed.entrySet()) {
                EventResult result = subscription.getKey().processEvent(event, subscription.getValue());
                EventLogProcess log = new EventLogProcess();
                log.setId(nextLogID++);
                log.setEvent(event);
                log.setEventSubscription(subscription.getValue());
                log.setDateEventProcess(new Date());
                log.setState(result == null || result.getState() == null ? null : result.getState().getRepositoryRepresentation());
                log.setResultMessage(result == null ? null : result.getResultMessage());
                service.getEventLogProcessDataSet().insert(log);
                if (result == null || result.getState() != EventState.SUCCESS)
                    state = EventState.FAILED;
            }
            event.setState(state.getRepositoryRepresentation());
            service.getEventDataSet().update(event);
        }
        return pending.size();
    }

    /** The subscribers of the publisher's category, with their subscriptions. */
    public synchronized Map<IEventSubscriber, EventSubscription> getSubscriptions(IEventPublisher publisher, String categoryID) {
        Map<IEventSubscriber, EventSubscription> result = new LinkedHashMap<IEventSubscriber, EventSubscription>();
        for (Subscription subscription : subscriptions) {
            if (subscription.publisherID.equals(publisher.getID()) && String.valueOf(subscription.categoryID).equals(String.valueOf(categoryID)))
                result.put(subscribers.get(subscription.subscriberID), subscription.bean);
        }
        return Collections.unmodifiableMap(result);
    }
}
