/* Stand-in for the maker's web framework (pt.bratevex.dif): one message in one language - the default text (from the message
 * files) and the text a customization set. */
package pt.bratevex.dif.dem.objects.messages;

public class Message {

    private final String defaultMessage;
    private String       customMessage;

    public Message(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    /** The customized text when there is one, else the default one. */
    public String getMessage() {
        return customMessage != null ? customMessage : defaultMessage;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
