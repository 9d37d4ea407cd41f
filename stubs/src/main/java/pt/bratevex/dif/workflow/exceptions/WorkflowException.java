/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.exceptions.WorkflowException. */
package pt.bratevex.dif.workflow.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class WorkflowException extends DIFException {

    private static final long serialVersionUID = 1L;

    public WorkflowException() {
        super();
    }

    public WorkflowException(String message) {
        super(message);
    }

    public WorkflowException(Throwable cause) {
        super(cause);
    }

    public WorkflowException(String message, Throwable cause) {
        super(message, cause);
    }
}
