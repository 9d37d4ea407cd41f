/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.EventsManager, the in-memory registry of event
 * publishers (with their declared categories), subscribers and subscriptions. Publishers and subscribers are those declared here,
 * else the ones bound in the IoC registry under the ID (or whose getID() is the ID). */
package pt.bratevex.dif.events.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.exceptions.EventException;
import pt.bratevex.dif.events.exceptions.EventSubscriptionExistsException;
import pt.bratevex.dif.events.model.BusinessCategory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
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
        subscriptions.add(new Subscription(publisher.getID(), categoryID, subscriber.getID(), bean));
        return bean;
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
