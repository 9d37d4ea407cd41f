/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException. */
package pt.bratevex.dif.elearning.moodle.integration;

import pt.bratevex.dif.exception.DIFException;

public class ELearningCommunicationException extends DIFException {

    private static final long serialVersionUID = 1L;

    public ELearningCommunicationException() {
        super();
    }

    public ELearningCommunicationException(String message) {
        super(message);
    }

    public ELearningCommunicationException(Throwable cause) {
        super(cause);
    }

    public ELearningCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
