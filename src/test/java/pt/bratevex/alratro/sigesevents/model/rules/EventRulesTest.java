/*
 * Checks EventRules against the framework's events store. It covers registration, attempt counts
 * from processing logs, pending-event and subscription lookups, per-publisher counts, purging and
 * status updates. Fixtures are inserted once before all tests into the shared static store, events
 * first because each log looks up its event by id. No test removes them. The purge test works on
 * its own publisher, and every setup event is at most ten days old, so the other tests keep their
 * data whatever the order.
 */
package pt.bratevex.alratro.sigesevents.model.rules;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.sigesevents.ioc.EventRulesRegistrator;
import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.model.EventState;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 036's EventRules (AlratroEventsModule's "EventRules") on the framework's event store, as the started program registers it. */
class EventRulesTest {

    static EventRules rules;
    static IEventsService store;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        rules = EventRules.getInstance();
        store = DIFIoCRegistry.getRegistry().getImplementation(IEventsService.class);
        // Publisher P036a has pending events 10 and 5 days old and a successful one 1 day old;
        // P036b has one pending event 5 days old.
        event(90361L, "P036a", EventState.PENDING, 10);
        event(90362L, "P036a", EventState.PENDING, 5);
        event(90363L, "P036b", EventState.PENDING, 5);
        event(90364L, "P036a", EventState.SUCCESS, 1);
        subscription(90361L, "P036a", true);
        subscription(90362L, "P036a", false);
        subscription(90363L, "P036b", true);
        // Event 90362 gets two failed attempts and one successful one, and event 90363 one failed
        // attempt.
        log(90361L, 90362L, EventState.FAILED);
        log(90362L, 90362L, EventState.FAILED);
        log(90363L, 90362L, EventState.SUCCESS);
        log(90364L, 90363L, EventState.FAILED);
    }

    @AfterAll
    static void stop() {
        DIFJobsManager.stopScheduler();
    }

    static void event(Long id, String publisher, EventState state, int daysAgo) throws Exception {
        Event event = new Event();
        event.setId(id);
        event.setPublisherId(publisher);
        event.setState(state.getRepositoryRepresentation());
        // daysAgo is widened to long before the multiplication, so large ages do not overflow int.
        event.setEventDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        store.getEventDataSet().insert(event);
    }

    static void subscription(Long id, String publisher, boolean enabled) throws Exception {
        EventSubscription subscription = new EventSubscription();
        subscription.setId(id);
        subscription.setPublisherId(publisher);
        subscription.setIsEnabled(enabled);
        store.getEventSubscriptionDataSet().insert(subscription);
    }

    static void log(Long id, Long event, EventState state) throws Exception {
        EventLogProcess log = new EventLogProcess();
        log.setId(id);
        // The log holds the stored event fetched by its id, so that event must already be
        // inserted.
        log.setEvent(store.getEventDataSet().get(event.toString()));
        log.setState(state.getRepositoryRepresentation());
        log.setDateEventProcess(new Date());
        store.getEventLogProcessDataSet().insert(log);
    }

    @Test
    void registeredAndCountsTheEventsAttemptsInAState() throws Exception {
        IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
        assertSame(EventRules.class, manager.getRuleGroup("Events").getGroupClass());
        assertInstanceOf(EventRulesRegistrator.class, DIFIoCRegistry.getRegistry().getImplementation(IRulesRegistrator.class, "EventRules"));
        Event event = store.getEventDataSet().get("90362");
        // Logs 90361 and 90362 are the failed attempts on event 90362, and log 90363 the
        // successful one.
        assertEquals(2L, rules.countNumberOfAttemptsByEvent(event, EventState.FAILED));
        assertEquals(1L, rules.countNumberOfAttemptsByEvent(event, EventState.SUCCESS));
    }

    @Test
    void findsPendingEventsOfAPublisherAndEnabledSubscriptions() throws Exception {
        // 90364 belongs to P036a but succeeded, and 90363 is pending under P036b, so only 90361
        // and 90362 are returned.
        assertEquals(List.of(90361L, 90362L), rules.findByStateAndPublisherId("P036a", EventState.PENDING).stream().map(Event::getId).toList());
        // The disabled 90362 drops out; the id range leaves out subscriptions stored outside this
        // class.
        assertEquals(List.of(90361L, 90363L), rules.getSubscriptionsByStatus(true).stream().map(EventSubscription::getId)
                .filter(id -> id > 90360L && id < 90370L).toList());
    }

    @Test
    void countsActiveSubscriptionsAndUnfinishedEventsByPublisher() throws Exception {
        // Rows are publisher and count: P036a counts only its enabled subscription 90361, not the
        // disabled 90362.
        List<Object[]> subscriptions = rules.getActiveSubscriptionsByPublishersIds(true, List.of("P036a", "P036b"));
        assertEquals(2, subscriptions.size());
        assertArrayEquals(new Object[] { "P036a", 1L }, subscriptions.stream().filter(row -> "P036a".equals(row[0])).findFirst().get());
        List<Object[]> events = rules.getValidEventsByPublishersIds(List.of("S", "C"), List.of("P036a"));
        assertArrayEquals(new Object[] { "P036a", 2L }, events.get(0));
    }

    @Test
    void purgesOldEventsAndUpdatesOnlyTheListedOnes() throws Exception {
        event(90365L, "P036c", EventState.PENDING, 50);
        event(90366L, "P036c", EventState.PENDING, 2);
        // Among ids from 90365 up only 90365 is older than 30 days; the setup events are at most
        // 10 days old and are not candidates.
        assertEquals(List.of(90365L), rules.getAllEventsToPurge(30L).stream().filter(id -> id >= 90365L).toList());
        rules.deleteEventsOlderThan(30L);
        assertEquals(List.of(90366L), rules.findByStateAndPublisherId("P036c", EventState.PENDING).stream().map(Event::getId).toList());
        // Only 90366 is listed, so the pending 90363 must keep its state.
        rules.updateStatusEvents(EventState.CANCELED, List.of(90366L));
        assertEquals(EventState.CANCELED.getRepositoryRepresentation(), store.getEventDataSet().get("90366").getState());
        assertEquals(EventState.PENDING.getRepositoryRepresentation(), store.getEventDataSet().get("90363").getState());
    }
}
