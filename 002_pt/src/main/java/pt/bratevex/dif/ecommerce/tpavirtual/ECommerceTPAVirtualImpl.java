/*
 * Connects the payment framework to a virtual payment terminal provider. doInit starts a payment
 * by building a redirect link to the card-details stage and issuing a new security token.
 * doProcess later reloads the stored payment record and queries the provider for the operation
 * state. Depending on the state code it then runs authorisation and/or payment, and maps the
 * outcome onto a PaymentExecutionResult. Settings and provider actions are resolved per
 * configurationId through TPAVirtualConfigurations, and isActive gates use of this provider on
 * those settings.
 */
package pt.bratevex.dif.ecommerce.tpavirtual;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.PaymentExecutionResult;
import pt.bratevex.dif.ecommerce.PaymentRequest;
import pt.bratevex.dif.ecommerce.entities.tpavirtual.EPaymentDetails;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.log.LogLevel;
import pt.bratevex.log.Logger;
import pt.bratevex.model.rules.PaymentRules;

/**
 * Implements ECommerce for TPA Virtual provider
 */
public class ECommerceTPAVirtualImpl 
	extends AbstractECommerce<TPAVirtualResponse> {
	
	/**
	 * Not read; getErrorCodesToIgnore builds the set from the configurationId it is given.
	 */
	private static Set<String> errorCodesToIgnore 		= null;
	
	
	/**
	 * Returns "999" plus any codes from the configuration's extraErrorCodesToIgnore, split on
	 * commas with no trimming. For example, "101,102" gives {"999","101","102"}, "101" gives
	 * {"999","101"}, and an empty or null setting leaves just {"999"}.
	 */
	private static Set<String> getErrorCodesToIgnore(String configurationId) {
		
		// Built on each call so every configurationId uses its own extra codes.
		Set<String> errorCodesToIgnore = new HashSet<String>();
		errorCodesToIgnore.add("999");
		
		TPAVirtualConfigurations conf = TPAVirtualConfigurations.getInstance(configurationId);
		if (!StringUtils.isEmpty(conf.getExtraErrorCodesToIgnore())) {
			if (conf.getExtraErrorCodesToIgnore().contains(",")) {
				errorCodesToIgnore.addAll(Arrays.asList(conf.getExtraErrorCodesToIgnore().split(",")));
			} else {
				errorCodesToIgnore.add(conf.getExtraErrorCodesToIgnore());
			}
		}
		
		return errorCodesToIgnore;
	}

	/**
	 * Returns null; doInit and doProcess build their own TPAVirtualResponse values through
	 * TPAVirtualActions.
	 */
	@Override
	public TPAVirtualResponse createProviderResponse(Map<String, Object> params, boolean success) {
		return null;
	}

	/**
	 * The result always carries businessId as its id. Success is true only if both the link and
	 * the token were built without an exception; otherwise it is false and no redirect URL is set.
	 */
	public PaymentExecutionResult<TPAVirtualResponse> doInit(PaymentRequest paymentRequest,
			String businessId, String configurationId) {

		PaymentExecutionResult<TPAVirtualResponse> result = new PaymentExecutionResult<TPAVirtualResponse>();
		
		result.setId(businessId);
		
		try {
			
			// Links to the EPaymentDetails stage, passing the caller's return URL. The
			// configuration id is appended only when non-null, so the null case falls back to the
			// default configuration in TPAVirtualConfigurations.
			String url = HttpUtils.getStageLinkWithParameters(EPaymentDetails.class.getSimpleName(), 
					"returnURL=" + paymentRequest.getReturnURL());
			if (configurationId != null) {
				url = url + "&configurationid=" + configurationId;
			}
			
			// The token comes from the next generated token id, which is a Long rendered as
			// decimal text.
			result.setSecurityToken(((Long) PaymentRules.getInstance().getNextGeneratedTokenID().getResult()).toString());
			result.setRedirectURL(url);
			result.setSuccess(true);

		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
		}
		
		return result;
		
	}

	/**
	 * Runs in two phases. The first loads the actions and the stored payment record, and copies
	 * the record's fields into the result. The second asks the provider for the state and advances
	 * it.
	 */
	public PaymentExecutionResult<TPAVirtualResponse> doProcess(String businessID,
			String securityToken, String configurationId, TPAVirtualResponse providerResponse) {

		PaymentExecutionResult<TPAVirtualResponse> result = new PaymentExecutionResult<TPAVirtualResponse>();

		result.setSecurityToken(securityToken);
		
		TPAVirtualActions virtualActions							= null;
		EcommercePayments paymentRecord								= null;
		TPAVirtualResponse response									= null;
		
		// A failure here only marks the result unsuccessful and still falls through to the second
		// phase. That phase stops at once when no actions object could be built.
		try {
			virtualActions = 	getTPAVirtualActions(configurationId);
			paymentRecord 	=	PaymentRules.getInstance().getPaymentRecord(businessID);
			
			
			result.setAmmount(paymentRecord.getPaymentValue());
			result.setAuthorizationId(paymentRecord.getAuthorizationId());
			result.setBusinessContext(paymentRecord.getBusinessContext());
			result.setTransactionDate(paymentRecord.getTransactionDate());
			result.setTransactionId(paymentRecord.getTransactionId());
			result.setSecurityToken(paymentRecord.getSecurityToken());
			
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
		}
		
		
		try {

			if (virtualActions == null) {
				return result;
			}
			
			response = virtualActions.executeConsultaSituacaoPagamento(paymentRecord);
			
			// C016 holds the operation state. A037 and C026 are optional and, when present,
			// override the transaction date and id taken from the record.
			if (response.isSuccess() && response.getResponseValues().get("C016") != null) {
				// Pattern kk is hour-of-day 1-24; a parse failure keeps the record's date and puts
				// the parse message on the result.
				DateFormat df = new SimpleDateFormat("yyyyMMddkkmmss");
				if (response.getResponseValues().containsKey("A037")) {
					try {
						result.setTransactionDate(df.parse((String) response.getResponseValues().get("A037")));
						Logger.getLogger().debug("ECommerceTPAVirtualImpl-"+result.getTransactionId()+"-"+result.getSecurityToken()+"-"+result.getTransactionDate()+"-"+(String) response.getResponseValues().get("A037"));
					} catch (ParseException e) {
						result.setMessage(e.getMessage());
						e.printStackTrace();
					}
				}
				
				if (response.getResponseValues().containsKey("C026")) {
					result.setTransactionId((String) response.getResponseValues().get("C026"));
				}
				
				//	0-Operação não efectuada (valor por defeito)
				//	1-Executar autorização
				//	2-Executar pagamento ou autorização e pagamento
				//	3-Verificar o estado da operação
				//	4-Cancelado
				
				//	if 1 call autorização  -> if 2 call pagamento
				
				int resultCode = Integer.parseInt((String) response.getResponseValues().get("C016"));
				
				// The steps chain on the updated code. For example, state 1 runs authorisation; if
				// that returns C016 2, payment runs next; if payment returns 3, the result is
				// marked successful. A non-numeric C016 throws and is handled by the outer catch.
				boolean errorOcurred = false;
				if (resultCode == 1) {
					response = virtualActions.executeAutorizacaoPagamento(paymentRecord);
					
					if (response.isSuccess()) {
						resultCode = Integer.parseInt((String) response.getResponseValues().get("C016"));
						if (response.getResponseValues().containsKey("C026")) {
							result.setTransactionId((String) response.getResponseValues().get("C026"));
						}
					} else {
						errorOcurred = true;
					}
				}
				
				if (resultCode == 2 && !errorOcurred) {
					response = virtualActions.executePagamento(paymentRecord);
					if (response.isSuccess()) {
						resultCode = Integer.parseInt((String) response.getResponseValues().get("C016"));
						if (response.getResponseValues().containsKey("C026")) {
							result.setTransactionId((String) response.getResponseValues().get("C026"));
						}
					} else {
						errorOcurred = true;
					}
				}
				
				// State 3 is the only path in this method that sets success to true.
				if (resultCode == 3 && !errorOcurred) {
					result.setPaymentFailed(false);
					result.setSuccess(true);
				}
				
				if (resultCode == 4 && !errorOcurred) {
					result.setPaymentFailed(true);
					result.setMessage("Authorization canceled");
				}
				
				// Any code up to 4 without a failed call returns here. For code 0, success and
				// paymentFailed are left as the earlier phase set them.
				if (!errorOcurred && resultCode <= 4) {
					return result;
				}
				
				result.setPaymentFailed(false);
				// Codes above 4 get a generic communication message; a failed authorisation or
				// payment call instead passes on that response's own error message.
				if (resultCode > 4) {
					result.setMessage("Problems comunicating with SIBS. Error code '" + resultCode + "'");
				} else {
					result.setMessage(response.getErrorMessage());
				}
				
			} else {
				//	Problem generated on service
				
				result = new PaymentExecutionResult<TPAVirtualResponse>();
				// A new result replaces the one filled from the record, so its amount, ids and
				// token are dropped. The payment counts as failed unless A038 is in the ignore
				// set; for example, A038 "999" gives paymentFailed false.
				result.setSuccess(false);
				result.setPaymentFailed(!getErrorCodesToIgnore(configurationId).contains(response.getResponseValues().get("A038")));
				result.setMessage(response.getErrorMessage());
				
				return result;
			
			}
			
		} catch (Exception e) {
			// Wraps the failure with all local state and logs it at error level instead of
			// throwing, so the caller still receives a result, marked unsuccessful.
			new BusinessException("Error getting/processing process state from SIBS", e)
			.addToExceptionContext("businessID", businessID)
			.addToExceptionContext("securityToken", securityToken)
			.addToExceptionContext("configurationId", configurationId)
			.addToExceptionContext("result", result)
			.addToExceptionContext("virtualActions", virtualActions)
			.addToExceptionContext("paymentRecord", paymentRecord)
			.addToExceptionContext("response", response)
			.log(LogLevel.ERROR);			
			e.printStackTrace();
			result.setSuccess(false);
		}
		
		return result;
		
	}

	public String getIdentifier() {
		return "ECOMMERCE_TPAVIRTUAL";
	}

	public String getShortIdentifier() {
		return "TPA";
	}
	
	/**
	 * Builds a new actions object on every call from the cached configuration; its constructor can
	 * fail on the key store, certificate or TLS setup.
	 */
	private TPAVirtualActions getTPAVirtualActions(String configurationId) throws UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException, CertificateException, FileNotFoundException, KeyStoreException, IOException {
		return new TPAVirtualActions(TPAVirtualConfigurations.getInstance(configurationId));
	}

	/**
	 * Active only when the provider application is registered in the DEM manager and both the
	 * terminal number and the merchant card number are configured for this configurationId.
	 */
	public boolean isActive(String configurationId) {
		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		return demManager.getApplication(TPAVirtualConfigurations.TPAVirtualAppID).isRegistered() && TPAVirtualConfigurations.getInstance(configurationId).getTpaVirtualNumber() != null  && TPAVirtualConfigurations.getInstance(configurationId).getMerchantCardNumber() != null;
	}
	
}
