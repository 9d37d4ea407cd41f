package pt.bratevex.dif.ecommerce;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;

/**
 * A business that takes payments through the e-commerce providers (registered in the IoC
 * container under its own id). Once a provider has confirmed a payment, the business is told so
 * it can record what was paid for.
 */
public interface IECommerceBusiness {

	/**
	 * Records, on the business side, the confirmed payment. Returns false when it could not, so
	 * the payment stays received (R) and is tried again later.
	 */
	public boolean processPayment(EcommercePayments payment) throws PaymentException;
}
