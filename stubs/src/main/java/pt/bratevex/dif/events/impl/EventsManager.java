/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.EventsManager. */
package pt.bratevex.dif.events.impl;

/** The events manager. */
public class EventsManager {

    private static final EventsManager INSTANCE = new EventsManager();

    public static EventsManager getInstance() {
        return INSTANCE;
    }
}
