package pt.bratevex.dif.ecommerce;

/**
 * Error while processing an e-commerce payment (unknown payment, a state that does not allow the
 * operation, a failing provider or data access).
 */
public class PaymentException extends Exception {

	private static final long serialVersionUID = 1L;

	public PaymentException(String message) {
		super(message);
	}

	/**
	 * Wraps data access failures (DataSetException), so callers deal with a single exception type.
	 */
	public PaymentException(Throwable cause) {
		super(cause);
	}
}
