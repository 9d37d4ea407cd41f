/* Stand-in for the maker's web framework (pt.bratevex.dif.ecommerce.paypal): the PayPal payment provider. No connection to
 * PayPal is made here: no payment is started or confirmed through it, and it is never active. */
package pt.bratevex.dif.ecommerce.paypal;

import java.util.Map;

import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.ECommerceImplementations;
import pt.bratevex.dif.ecommerce.PaymentExecutionResult;
import pt.bratevex.dif.ecommerce.PaymentRequest;

public class ECommercePayPalImpl extends AbstractECommerce<Map<String, Object>> {

	/** The provider's answer is kept as the given values. */
	@Override
	public Map<String, Object> createProviderResponse(Map<String, Object> parameters, boolean success) {
		// The success flag is ignored; the given map itself is the answer.
		return parameters;
	}

	/** No payment is started: the result is not a success. */
	public PaymentExecutionResult<Map<String, Object>> doInit(PaymentRequest paymentRequest, String businessId, String configurationId) {
		PaymentExecutionResult<Map<String, Object>> result = new PaymentExecutionResult<Map<String, Object>>();
		// Neither success nor paymentFailed is set, so processWebPayment leaves the payment's
		// status as it was and only appends the message.
		result.setSuccess(false);
		result.setId(businessId);
		// A null request is accepted and gives a null business context.
		result.setBusinessContext(paymentRequest == null ? null : paymentRequest.getBusinessContext());
		result.setMessage("PayPal payments are not available");
		return result;
	}

	/** No payment is confirmed: the result is not a success (the payment stays waiting). */
	public PaymentExecutionResult<Map<String, Object>> doProcess(String businessId, String securityToken, String configurationId,
			Map<String, Object> providerResponse) {
		PaymentExecutionResult<Map<String, Object>> result = new PaymentExecutionResult<Map<String, Object>>();
		result.setSuccess(false);
		result.setId(businessId);
		result.setMessage("PayPal payments are not available");
		return result;
	}

	@Override
	public String getIdentifier() {
		return ECommerceImplementations.ECOMMERCE_PAYPAL;
	}

	@Override
	public String getShortIdentifier() {
		// Two-letter short code of this provider.
		return "PP";
	}

	@Override
	public boolean isActive(String configurationId) {
		// Inactive for every configuration, including the default (null) one.
		return false;
	}
}
