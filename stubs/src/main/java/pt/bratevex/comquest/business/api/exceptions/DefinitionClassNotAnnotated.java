/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest), its client API: a definition class lacks the annotation the API reads (a failure of the API call, so a ComQuestException). */
package pt.bratevex.comquest.business.api.exceptions;

public class DefinitionClassNotAnnotated extends ComQuestException {

    private static final long serialVersionUID = 1L;

    public DefinitionClassNotAnnotated(String message) {
        super(message);
    }

    public DefinitionClassNotAnnotated(String message, Throwable cause) {
        super(message, cause);
    }
}
