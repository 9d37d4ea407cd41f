/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.exception.BusinessException. */
package pt.bratevex.dif.exception;

public class BusinessException extends DIFException {

    private static final long serialVersionUID = 1L;

    public BusinessException() {
        super();
    }

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(Throwable cause) {
        super(cause);
    }

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }
}
