/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiException. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker;

import pt.bratevex.dif.exception.DIFException;

public class ApiException extends DIFException {

    private static final long serialVersionUID = 1L;

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The HTTP status code of the failed call. */
    public int getCode() {
        return code;
    }
}
