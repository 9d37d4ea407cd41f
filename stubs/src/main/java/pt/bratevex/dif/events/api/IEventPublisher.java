/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.api.IEventPublisher, a source of events that
 * declares its categories to the EventsManager. */
package pt.bratevex.dif.events.api;

public interface IEventPublisher {

    String getID();

    String getApplication();

    String getDescription();

    /** Declares the publisher's categories (EventsManager.declareCategory). */
    void declareCategories();
}
