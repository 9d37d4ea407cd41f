/* Stand-in for the maker's reporting library (pt.bratevex.utils.reporting.exception): a report could not be made. */
package pt.bratevex.utils.reporting.exception;

public class ReportingException extends Exception {

    private static final long serialVersionUID = 1L;

    public ReportingException(String message) {
        super(message);
    }

    public ReportingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReportingException(Throwable cause) {
        super(cause);
    }
}
