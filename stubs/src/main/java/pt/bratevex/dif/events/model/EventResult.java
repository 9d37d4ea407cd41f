/* Stand-in for the maker's web framework (pt.bratevex.dif): EventResult. */
package pt.bratevex.dif.events.model;

/** The result of handling an event: its state and a message. */
public class EventResult {

    private EventState state;

    private String resultMessage;

    public EventState getState() {
        return state;
    }

    public void setState(EventState state) {
        this.state = state;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        return state + (resultMessage == null ? "" : ": " + resultMessage);
    }
}
