/*
 * Connects the DorleVio gateway to the AbstractECommerce payment flow. doInit starts a payment by
 * returning a successful result whose redirect URL is the production or homologation address from
 * the settings for the given configuration id. createProviderResponse turns a parameter map into a
 * DorleVioPaymentResponse, and doProcess sorts that response by its return code and copies its
 * details into the result. isActive enables the gateway only when a merchant access key is
 * configured.
 */
package pt.bratevex.dif.ecommerce.dorlevio;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.PaymentExecutionResult;
import pt.bratevex.dif.ecommerce.PaymentRequest;
import pt.bratevex.utils.common.StringUtils;

@Deprecated
public class ECommerceDorleVioImpl extends AbstractECommerce<DorleVioPaymentResponse> {
	
	/**
	 * doProcess treats any return code starting with this, such as "02123", as a failure.
	 */
	public static final String ERROR_CODE_PREFIX 		= "02";
	
	private static final String SUCCESS_CODE    		= "00000";
	
	/**
	 * The return code is set only when success is true, so a response built with false has a null
	 * code, which doProcess reports as failed. The casts throw ClassCastException if a map value
	 * has another type, while a missing key simply leaves its field null.
	 */
	@Override
	public DorleVioPaymentResponse createProviderResponse(Map<String, Object> parameters, boolean success) {
		DorleVioPaymentResponse result = new DorleVioPaymentResponse();
		
		result.setOrderReference(StringUtils.toStringOrNull(parameters.get("id")));
		if (success) {
			result.setReturnCode(SUCCESS_CODE);
		}
		
		result.setToken((String) parameters.get("token"));
		result.setTransactionID((String) parameters.get("transactionID"));
		result.setTransactionDate((Date) parameters.get("transactionDate"));
		result.setAuthorizationNumber((String) parameters.get("authorizationNumber"));
		result.setAmount((BigDecimal) parameters.get("paymentValue"));
		
		return result;
	}

	/**
	 * Does not contact the gateway. It always reports success and only chooses the redirect
	 * target: productionMode true gives productionModeURL, and false gives homologationModeURL.
	 */
	public PaymentExecutionResult<DorleVioPaymentResponse> doInit(PaymentRequest paymentRequest, String ecommerceBusinessImplementationKey, String configurationId) {
		DorleVioConfigurations               config = DorleVioConfigurations.getInstance(configurationId);
		PaymentExecutionResult<DorleVioPaymentResponse> result = new PaymentExecutionResult<DorleVioPaymentResponse>();
		
		result.setSuccess(true);
		result.setId(ecommerceBusinessImplementationKey);
		result.setRedirectURL(config.getProductionMode() ? config.getProductionModeURL() : config.getHomologationModeURL());
		result.setBusinessContext(paymentRequest.getBusinessContext());
		
		return result;
	}
	
	public PaymentExecutionResult<DorleVioPaymentResponse> doProcess(String ecommerceBusinessImplementationKey, String securityToken, String configurationId, DorleVioPaymentResponse paymentResponse) {
		PaymentExecutionResult<DorleVioPaymentResponse> result = new PaymentExecutionResult<DorleVioPaymentResponse> ();
		
		// The null checks come first so that a null response or a null code is settled before any
		// startsWith call.
		if (paymentResponse == null || paymentResponse.getReturnCode() == null || paymentResponse.getReturnCode().startsWith(ERROR_CODE_PREFIX)) {
			result.setSuccess(false);
			// The reply's token is used only when the caller passed no security token, so an
			// existing token is kept.
			if ((securityToken == null) && (paymentResponse != null) && (paymentResponse.getToken() != null)) {
				result.setSecurityToken(paymentResponse.getToken());	
			}
		} else if ((paymentResponse.getReturnCode() != null) && paymentResponse.getReturnCode().startsWith(SUCCESS_CODE)){
			result.setSuccess(true);
			result.setId(paymentResponse.getOrderReference());
			result.setTransactionId(paymentResponse.getTransactionID());
			result.setTransactionDate(paymentResponse.getTransactionDate());
			result.setAuthorizationId(paymentResponse.getAuthorizationNumber());
			result.setAmmount(paymentResponse.getAmount());
		} else {
			result.setSuccess(false);
		}
				
		return result;
	}

	@Override
	public String getIdentifier() {
		return "ECOMMERCE_DORLEVIO";
	}
	
	@Override
	public String getShortIdentifier() {
		return "TM";
	}
	
	@Override
	public boolean isActive(String configurationId) {
		// Both calls go through the cache in DorleVioConfigurations and read the same instance. An
		// empty key counts as inactive.
		return (DorleVioConfigurations.getInstance(configurationId).getMerchantAccesskey() != null) &&
				!("".equals(DorleVioConfigurations.getInstance(configurationId).getMerchantAccesskey()));
	}
}
