/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.exception.TranslatorException. */
package pt.bratevex.dif.translator.exception;

import pt.bratevex.dif.exception.DIFException;

public class TranslatorException extends DIFException {

    private static final long serialVersionUID = 1L;

    public TranslatorException() {
        super();
    }

    public TranslatorException(String message) {
        super(message);
    }

    public TranslatorException(Throwable cause) {
        super(cause);
    }

    public TranslatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
