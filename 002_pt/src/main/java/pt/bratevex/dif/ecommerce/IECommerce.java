package pt.bratevex.dif.ecommerce;

import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;

/**
 * A payment provider (gateway), registered in the IoC container under its identifier
 * (e.g. "ECOMMERCE_TPAVIRTUAL").
 *
 * @param <T> the type of the provider's answer to a payment
 */
public interface IECommerce<T> {

	/**
	 * Builds the provider's answer from the given values ("id", "token", "transactionID",
	 * "transactionDate", "authorizationNumber", "paymentValue"); success tells whether it
	 * is a positive answer. A provider whose answer is never built this way returns null.
	 */
	public T createProviderResponse(Map<String, Object> params, boolean success);

	/**
	 * Starts a payment with the provider for the given business id, with the given
	 * configuration (null for the default one).
	 */
	public PaymentExecutionResult<T> doInit(PaymentRequest paymentRequest, String businessId, String configurationId);

	/**
	 * Reads the provider's answer to the payment of the given business id.
	 */
	public PaymentExecutionResult<T> doProcess(String businessId, String securityToken, String configurationId, T providerResponse);

	/**
	 * Key under which the provider is registered in the IoC container; AbstractECommerce also
	 * writes it into the "Payment received from ..." status line.
	 */
	public String getIdentifier();

	/**
	 * Shorter code of the provider; the providers shown use two letters ("PP", "RU").
	 */
	public String getShortIdentifier();

	/**
	 * Whether the provider can be used with the given configuration (null for the default one).
	 */
	public boolean isActive(String configurationId);

	/**
	 * Processes the provider's answer to the payment of the given business id, updates the
	 * payment record and returns it.
	 */
	public EcommercePayments processWebPayment(String businessId, String securityToken, T providerResponse) throws PaymentException;

	/**
	 * Hands a payment that the provider confirmed (received) to the business that asked for it,
	 * updates the payment record and returns it.
	 */
	public EcommercePayments processBusinessPayment(EcommercePayments payment) throws PaymentException;
}
