/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.ecommerce.exceptions.PaymentDoesNotExist. */
package pt.bratevex.dif.ecommerce.exceptions;

public class PaymentDoesNotExist extends DIFEComerceException {

    private static final long serialVersionUID = 1L;

    public PaymentDoesNotExist() {
        super();
    }

    public PaymentDoesNotExist(String message) {
        super(message);
    }

    public PaymentDoesNotExist(Throwable cause) {
        super(cause);
    }

    public PaymentDoesNotExist(String message, Throwable cause) {
        super(message, cause);
    }
}
