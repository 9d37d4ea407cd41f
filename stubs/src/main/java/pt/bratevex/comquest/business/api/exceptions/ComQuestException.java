/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest), its client API: a survey API call failed. */
package pt.bratevex.comquest.business.api.exceptions;

public class ComQuestException extends Exception {

    private static final long serialVersionUID = 1L;

    public ComQuestException(String message) {
        super(message);
    }

    public ComQuestException(String message, Throwable cause) {
        super(message, cause);
    }
}
