/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean the processing of an event for a subscription, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class EventLogProcess {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private Event event;

    private EventSubscription eventSubscription;

    private java.util.Date dateEventProcess;

    private String state;

    private String resultMessage;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public EventSubscription getEventSubscription() {
        return eventSubscription;
    }

    public void setEventSubscription(EventSubscription eventSubscription) {
        this.eventSubscription = eventSubscription;
    }

    public java.util.Date getDateEventProcess() {
        return dateEventProcess;
    }

    public void setDateEventProcess(java.util.Date dateEventProcess) {
        this.dateEventProcess = dateEventProcess;
    }

    /** Builds the attribute paths of the processing of an event (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public Event.Relations event() {
            return new Event.Relations(buildPath("event"));
        }

        public EventSubscription.Relations eventSubscription() {
            return new EventSubscription.Relations(buildPath("eventSubscription"));
        }

        public String ID() {
            return buildPath("id");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
