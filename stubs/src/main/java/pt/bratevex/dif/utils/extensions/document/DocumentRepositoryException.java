/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException. */
package pt.bratevex.dif.utils.extensions.document;

import pt.bratevex.dif.exception.DIFException;

public class DocumentRepositoryException extends DIFException {

    private static final long serialVersionUID = 1L;

    public DocumentRepositoryException() {
        super();
    }

    public DocumentRepositoryException(String message) {
        super(message);
    }

    public DocumentRepositoryException(Throwable cause) {
        super(cause);
    }

    public DocumentRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
