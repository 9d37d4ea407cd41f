/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.exceptions.RGPDException. */
package pt.bratevex.dif.rgpd.api.exceptions;

import pt.bratevex.dif.exception.DIFException;

public class RGPDException extends DIFException {

    private static final long serialVersionUID = 1L;

    public RGPDException() {
        super();
    }

    public RGPDException(String message) {
        super(message);
    }

    public RGPDException(Throwable cause) {
        super(cause);
    }

    public RGPDException(String message, Throwable cause) {
        super(message, cause);
    }
}
