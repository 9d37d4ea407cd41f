/* Stand-in for the maker's web framework (pt.bratevex.dif.ecommerce.mbway): the MB WAY payment provider (SIBS), bound under
 * "ECOMMERCE_MBWAY". No connection to SIBS is made here: no payment is started or confirmed through it, and it is never active. */
package pt.bratevex.dif.ecommerce.mbway;

import java.util.Map;

import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.PaymentExecutionResult;
import pt.bratevex.dif.ecommerce.PaymentRequest;

public class ECommerceMBWayImpl extends AbstractECommerce<Map<String, Object>> {

	/** The provider's answer is kept as the given values. */
	@Override
	public Map<String, Object> createProviderResponse(Map<String, Object> parameters, boolean success) {
		return parameters;
	}

	/** No payment is started: the result is not a success. */
	public PaymentExecutionResult<Map<String, Object>> doInit(PaymentRequest paymentRequest, String businessId, String configurationId) {
		return doProcess(businessId, null, configurationId, null);
	}

	/** No payment is confirmed: the result is not a success (the payment stays waiting). */
	public PaymentExecutionResult<Map<String, Object>> doProcess(String businessId, String securityToken, String configurationId,
			Map<String, Object> providerResponse) {
		PaymentExecutionResult<Map<String, Object>> result = new PaymentExecutionResult<Map<String, Object>>();
		result.setSuccess(false);
		result.setId(businessId);
		result.setMessage("MB WAY payments are not available");
		return result;
	}

	@Override
	public String getIdentifier() {
		return "ECOMMERCE_MBWAY";
	}

	@Override
	public String getShortIdentifier() {
		return "MBW";
	}

	@Override
	public boolean isActive(String configurationId) {
		return false;
	}
}
