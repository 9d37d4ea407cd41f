/* Stand-in for the maker's utilities library (pt.bratevex.utils.checksum): a checksum could not be computed. */
package pt.bratevex.utils.checksum;

public class CheckSumException extends Exception {

    private static final long serialVersionUID = 1L;

    public CheckSumException(String message, Throwable cause) {
        super(message, cause);
    }
}
