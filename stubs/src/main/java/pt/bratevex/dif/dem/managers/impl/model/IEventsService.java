/* Stand-in for the maker's web framework (pt.bratevex.dif): the events data service (events, their processing log, subscriptions). */
package pt.bratevex.dif.dem.managers.impl.model;

import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.model.dataset.IDataSet;

public interface IEventsService {

    IDataSet<Event> getEventDataSet();

    IDataSet<EventLogProcess> getEventLogProcessDataSet();

    IDataSet<EventSubscription> getEventSubscriptionDataSet();
}
