/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest), its client API: a definition class lacks the annotation the API reads. */
package pt.bratevex.comquest.business.api.exceptions;

public class DefinitionClassNotAnnotated extends Exception {

    private static final long serialVersionUID = 1L;

    public DefinitionClassNotAnnotated(String message) {
        super(message);
    }

    public DefinitionClassNotAnnotated(String message, Throwable cause) {
        super(message, cause);
    }
}
