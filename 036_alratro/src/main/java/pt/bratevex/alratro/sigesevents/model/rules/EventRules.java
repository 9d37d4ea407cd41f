/*
 * Groups the event-module data rules. They read and count events, subscriptions and event log
 * processes, and bulk-delete or bulk-update them. Annotated lookups go through the IEventsService
 * data sets obtained in the constructor. The purge, update and grouping methods run HQL on the
 * current Hibernate session from DIFRepositoryFactory. Instances are obtained from the rules
 * manager through getInstance, since the class is abstract and cannot be created with new.
 */
package pt.bratevex.alratro.sigesevents.model.rules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.model.EventState;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.inspection.Named;

@RuleGroup(name = "Events")
public abstract class EventRules extends AbstractRuleGroup {

    /**
     * Data-set service looked up once per instance; every data-set query in this class reads
     * through it.
     */
    protected IEventsService rulesDBService;

    public EventRules() {
        rulesDBService = DIFIoCRegistry.getRegistry().getImplementation(IEventsService.class);
    }

    public static EventRules getInstance()
            throws MissingContextException, RuleGroupException {

        // Empty map, so the rule group is requested with no context parameters.
        Map<String, Object> parameters =
                new HashMap<String, Object>();

        // The rules manager builds the concrete instance of this abstract group, and the cast
        // expects it to return an EventRules subtype.
        return (EventRules) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class).
                getRuleGroupInstance(EventRules.class, parameters);

    }

    @RuleExecution(name = "countNumberOfAttemptsByEvent", description = "Count number of attempts by event and state.")
    public Long countNumberOfAttemptsByEvent(
            //Parameters
            @Named("event") Event event,
            @Named("eventState") EventState eventState) throws DataSetException {

        // Counts EventLogProcess rows matching both filters, giving the number of attempts for
        // this event in this state; both arguments must be non-null because each is dereferenced.
        Query<EventLogProcess> query = rulesDBService.getEventLogProcessDataSet().query();
        query.addFilter(new Filter("state", FilterType.EQUALS, eventState.getRepositoryRepresentation()));
        // The event id is compared as a string through the foreign-key path to the event's ID.
        query.addFilter(new Filter(EventLogProcess.FK().event().ID(), FilterType.EQUALS, event.getId().toString()));

        return query.count();
    }

    public RuleResult<Boolean> deleteEventsOlderThan(Long numberOfDaysToKeepEvents) {

        // The returned flag decides the commit below: this method commits only when the flag is
        // false, otherwise it leaves the transaction open.
        boolean isActive = DIFRepositoryFactory.openTransaction();
        StringBuilder builder = new StringBuilder();

        // Example: with 30, every Event whose eventDate is at or before the database's current
        // date minus 30 is removed by one bulk HQL delete, without loading the entities.
        builder.append("delete from Event where eventDate <= sysdate-:numberOfDaysToKeepEvents");

        org.hibernate.Query query = DIFRepositoryFactory.getSession().createQuery(builder.toString());
        query.setParameter("numberOfDaysToKeepEvents", numberOfDaysToKeepEvents);

        query.executeUpdate();
        if (! isActive) {
            DIFRepositoryFactory.getSession().getTransaction().commit();
        }

        return new RuleResult<Boolean>(true);
    }

    public RuleResult<Boolean> deletePendingEventLogsOlderThan(Long numberOfDaysToPurge) {

        boolean isActive = DIFRepositoryFactory.openTransaction();
        StringBuilder builder = new StringBuilder();

        // Same flow as deleteEventsOlderThan, applied to EventLogProcess rows by dateEventProcess
        // and including rows exactly at the cutoff.
        builder.append("delete from EventLogProcess where dateEventProcess <= sysdate-:numberOfDaysToPurge");

        org.hibernate.Query query = DIFRepositoryFactory.getSession().createQuery(builder.toString());
        query.setParameter("numberOfDaysToPurge", numberOfDaysToPurge);

        query.executeUpdate();
        if (! isActive) {
            DIFRepositoryFactory.getSession().getTransaction().commit();
        }

        return new RuleResult<Boolean>(true);
    }

    @RuleExecution(name = "findByState", description = "Find by state.")
    public List<Event> findByState(
            //Parameters
            @Named("eventState") EventState eventState) throws DataSetException {

        // A null publisherId fails the isNotBlank check in the delegate, so only the state filter
        // applies.
        return this.findByStateAndPublisherId(null, eventState);
    }

    @RuleExecution(name = "findByStateAndPublisherId", description = "Find by state and publisher id list.")
    public List<Event> findByStateAndPublisherId(
            //Parameters
            @Named("publisherId") String publisherId,
            @Named("eventState") EventState eventState) throws DataSetException {

        Query<Event> query = rulesDBService.getEventDataSet().query();
        query.addFilter(new Filter("state", FilterType.EQUALS, eventState.getRepositoryRepresentation()));

        // A null or blank id adds no filter; otherwise the publisher id is matched with LIKE, not
        // equality.
        if (StringUtils.isNotBlank(publisherId)) {
            query.addFilter(new Filter("publisherId", FilterType.LIKE, publisherId));
        }

        return query.asList();
    }

    @RuleExecution(name = "getActiveSubscriptionsByPublishersIds", description = "Count number of active subscriptions by publisherId.")
    public List<Object[]> getActiveSubscriptionsByPublishersIds(
            //Parameters
            @Named("isEnable") Boolean isEnable,
            @Named("publishersIds") List<String> publishersIds) throws DataSetException {

        // Begins and commits a transaction directly on the current session instead of going
        // through openTransaction.
        Session session = DIFRepositoryFactory.getSession();
        session.getTransaction().begin();

        // Each returned Object[] is {publisherId, count}; a publisher with no subscription
        // matching isEnable produces no row at all.
        String hql = "select es.publisherId as publisherId, count(es.publisherId) as numberOfSubscription "
                   + "from EventSubscription es where es.isEnabled= :isEnable and es.publisherId in (:publishersIds) group by es.publisherId";

        List<Object[]> resultList = session.createQuery(hql)
                .setParameter("isEnable", isEnable)
                .setParameterList("publishersIds", publishersIds).list();

        session.getTransaction().commit();

        return resultList;
    }

    public List<Long> getAllEventsToPurge(Long numberOfDaysToPurge) {

        boolean isActive = DIFRepositoryFactory.openTransaction();
        StringBuilder builder = new StringBuilder();

        // Strict less-than, unlike the inclusive deletes: an event dated exactly at the cutoff is
        // left out here but would be deleted by deleteEventsOlderThan with the same number.
        builder.append("select id from Event where eventDate < sysdate-:numberOfDaysToPurge");

        org.hibernate.Query query = DIFRepositoryFactory.getSession().createQuery(builder.toString());
        query.setParameter("numberOfDaysToPurge", numberOfDaysToPurge);

        // Selecting id yields the Event ids, assigned to the list as Long values.
        List<Long> result = query.list();
        if (! isActive) {
            DIFRepositoryFactory.getSession().getTransaction().commit();
        }

        return result;
    }

    @RuleExecution(name = "getEventLogProcesses", description = "Get all event log process for the given event")
    public List<EventLogProcess> getEventLogProcesses(
            //Parameters
            @Named("event") Event event) throws DataSetException {
        Query<EventLogProcess> query = rulesDBService.getEventLogProcessDataSet().query();
        query.addFilter(new Filter(EventLogProcess.FK().event().ID(), FilterType.EQUALS, event.getId().toString()));

        return query.asList();
    }

    /**
     * Shares its rule name with the single-argument overload; this one also narrows by
     * subscription and state.
     */
    @RuleExecution(name = "getEventLogProcesses", description = "Get all event log process for the given event, subscription and state")
    public List<EventLogProcess> getEventLogProcesses(
            //Parameters
            @Named("subscription") EventSubscription subscription,
            @Named("event") Event event,
            @Named("state") EventState state) throws DataSetException {
        Query<EventLogProcess> query = rulesDBService.getEventLogProcessDataSet().query();
        // Each equals call adds one more equality condition to the same query.
        query.equals(EventLogProcess.FK().eventSubscription().ID(), subscription.getId().toString());
        query.equals(EventLogProcess.FK().event().ID(), event.getId().toString());
        query.equals("state", state.getRepositoryRepresentation());

        return query.asList();
    }

    @RuleExecution(name = "getSubscriptionsByStatus", description = "Gets subscriptions by status.")
    public List<EventSubscription> getSubscriptionsByStatus(
            //Parameters
            @Named("isEnable") Boolean isEnable) throws DataSetException {

        Query<EventSubscription> query = rulesDBService.getEventSubscriptionDataSet().query();

        // The Boolean becomes the text "true" or "false" for the filter; a null isEnable throws
        // NullPointerException.
        query.addFilter(new Filter("isEnabled", FilterType.EQUALS, isEnable.toString()));

        return query.asList();
    }

    @RuleExecution(name = "getValidEventsByPublishersIds", description = "Count number of events by publisherId.")
    public List<Object[]> getValidEventsByPublishersIds(
            //Parameters
            @Named("listEventStates") List<String> listEventStates,
            @Named("publishersIds") List<String> publishersIds) throws DataSetException {

        Session session = DIFRepositoryFactory.getSession();
        session.getTransaction().begin();

        // Per publisher, counts the events whose state is outside listEventStates; each row is
        // {publisherId, count}, and publishers with no such event are absent.
        String hql = "select ev.publisherId as publisherId, count(ev.publisherId) as numberOfSubscription "
                + "from Event ev where ev.publisherId in (:publishersIds) and ev.state not in (:listEventStates) group by ev.publisherId";

        List<Object[]> resultList = session.createQuery(hql)
                .setParameterList("publishersIds", publishersIds)
                .setParameterList("listEventStates", listEventStates).list();

        session.getTransaction().commit();

        return resultList;
    }

    public Event mergeEvent(Event event) throws DataSetException {

        // Returns the Event produced by the data set's update rather than the argument passed in.
        return rulesDBService.getEventDataSet().update(event);
    }

    public EventLogProcess mergeEventLogProcess(EventLogProcess eventLogProcess) throws DataSetException {

        // As with mergeEvent, the result is whatever the EventLogProcess data set's update
        // returns.
        return rulesDBService.getEventLogProcessDataSet().update(eventLogProcess);
    }

    public RuleResult updateStatusEvents(EventState state,
                                         List<Long> eventsIdToMarkAsExpired) {

        boolean isActive = DIFRepositoryFactory.openTransaction();
        StringBuilder builder = new StringBuilder();

        // Every listed id gets the repository representation of state in one bulk update; ids with
        // no matching Event row are simply not changed.
        builder.append("update Event set state= :state where id in (:eventsIdToMarkAsExpired)");

        org.hibernate.Query query = DIFRepositoryFactory.getSession().createQuery(builder.toString());
        query.setParameter("state", state.getRepositoryRepresentation());
        query.setParameterList("eventsIdToMarkAsExpired", eventsIdToMarkAsExpired);

        query.executeUpdate();
        if (! isActive) {
            DIFRepositoryFactory.getSession().getTransaction().commit();
        }

        // Returns true when the update succeeds, like the delete methods.
        return new RuleResult<Boolean>(true);
    }
}
