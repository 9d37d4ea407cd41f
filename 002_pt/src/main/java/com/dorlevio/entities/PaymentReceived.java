/*
 * Handles a payment gateway's callback by turning its request parameters into a
 * `DorleVioPaymentResponse` and passing it to the eCommerce implementation registered as
 * `ECOMMERCE_DORLEVIO`. When a caller IP restriction is configured, `execute` first checks the
 * caller's address against it. If the check fails, it logs a warning and drops the payment.
 * Otherwise it builds the response: commas in the amount become dots, and an unparseable
 * transaction date falls back to the current time. It then calls `processWebPayment`. A
 * `PaymentException` is logged rather than rethrown, so the stage ends normally either way.
 */
package com.dorlevio.entities;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.ecommerce.PaymentException;
import pt.bratevex.dif.ecommerce.dorlevio.DorleVioConfigurations;
import pt.bratevex.dif.ecommerce.dorlevio.DorleVioPaymentResponse;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.common.StringUtils;

/**
 * The dispatcher runs this stage without authentication or authorization, so the configured caller
 * IP check inside `execute` is what decides whether the payment is processed.
 */
@StageDefinition(name = "Payment Received callback stage", service = "PaymentFeedbackService", id = "dorlevioPaymentCallBack")
@DispatcherMode(authenticate = false, authorize = false)
@Deprecated
public class PaymentReceived {

	/**
	 * All seven parameters are marked required; `amount` may arrive with a comma as the decimal
	 * separator and is rewritten in `execute`.
	 */
	@Parameter(constraints = "required")
	
	protected String 				amount;

	@Parameter(constraints = "required")
	
	protected String 				authorizationNumber;

	@Inject
	IECommerceService 		eCommerceModel;
	
	@Parameter(constraints = "required")
	
	protected String 				orderReference;
	
	@Parameter(constraints = "required")
	
	protected String 				returnCode;
	
	@Parameter(constraints = "required")
	
	protected String 				token;
	
	@Parameter(constraints = "required")
	
	protected String 				transactionDate;
	
	@Parameter(constraints = "required")
	
	protected String 				transactionID;
	
	@SuppressWarnings("unchecked")
	@Execute
	public void execute(IDIFContext context) {

		// ======================================================================
		//  Validate access IP (by default the IP is always processed unless it is
		//  configured the allowed IP)
		// ----------------------------------------------------------------------
		String  callerIPRestriction = DorleVioConfigurations.
				getInstance(null).
				getCallerIPSecurityRestriction();
		// Read from the client attribute and converted with `toStringOrNull`, so it can be null;
		// the IP check treats null, blank and "unknown" alike as not available.
		String  callerIP = StringUtils.toStringOrNull(context.getRequest().
				getClient().
				getAttribute("ClientRemoteAddress"));
		// Stays true unless a configured restriction rejects the caller; it is the only switch
		// between processing and cancelling.
		boolean process = true;
		
		// Built-in stage log
		DIFLogger.getLogger().info("[DorleVio gateway] Payment received - Start Process LOG...");
		DIFLogger.getLogger().info("   - orderReference      = [" + orderReference + "]");
		// The token is logged only as "***" or null, never in clear.
		DIFLogger.getLogger().info("   - token               = [" + (token == null ? null : "***") + "]");
		DIFLogger.getLogger().info("   - amount              = [" + amount + "]");
		DIFLogger.getLogger().info("   - returnCode          = [" + returnCode + "]");
		DIFLogger.getLogger().info("   - authorizationNumber = [" + authorizationNumber + "]");
		DIFLogger.getLogger().info("   - transactionID       = [" + transactionID + "]");
		DIFLogger.getLogger().info("   - transactionDate     = [" + transactionDate + "]");
		DIFLogger.getLogger().info("   - callerIP            = [" + callerIP + "]");
		DIFLogger.getLogger().info("");

		// Trusted IP validation
		if ((callerIPRestriction != null) && (!("".equals(callerIPRestriction)))) {
			if ((callerIP == null) || ("".equals(callerIP.trim())) || ("unknown".equalsIgnoreCase(callerIP.trim()))) {
				DIFLogger.getLogger().warn("[DorleVio gateway] the caller IP is not available to validate");
				process = false;
			} else if (!callerIPRestriction.equals(callerIP.trim())) {
				DIFLogger.getLogger().warn("[DorleVio gateway] The caller IP is different from the allowed: " + callerIPRestriction);
				process = false;
			}
		}
		// ======================================================================
		
		if (process) {

			// The key matches `ECommerceImplementations.ECOMMERCE_DORLEVIO`, which selects the
			// gateway-specific implementation from the IoC registry.
			IECommerce<DorleVioPaymentResponse>  eCommerce =
					(IECommerce<DorleVioPaymentResponse>) 
					DIFIoCRegistry.
					getRegistry().
					getImplementation(IECommerce.class, 
							"ECOMMERCE_DORLEVIO");
			// Expects day/month/year with 24-hour hours and minutes and no seconds.
			DateFormat                          df = new SimpleDateFormat("dd/MM/yyyy HH:mm");

			DorleVioPaymentResponse              dorleVioPaymentResponse = new DorleVioPaymentResponse();

			// Build the response object
			dorleVioPaymentResponse.setAuthorizationNumber(authorizationNumber);
			dorleVioPaymentResponse.setOrderReference(orderReference);
			dorleVioPaymentResponse.setReturnCode(returnCode);
			dorleVioPaymentResponse.setToken(token);
			dorleVioPaymentResponse.setTransactionID(transactionID);
			if (amount != null) {
			    // BigDecimal only accepts '.' as the decimal separator
			    amount = amount.replace(',', '.');
			}
			// Example: "12,50" becomes "12.50" and then `BigDecimal` 12.50.
			dorleVioPaymentResponse.setAmount(new BigDecimal(amount));
			try {
				dorleVioPaymentResponse.setTransactionDate(df.parse(transactionDate));
			} catch (ParseException e) {
				e.printStackTrace();
				// On a parse failure the stack trace is printed and the current time is used
				// instead, so processing continues with a substituted date.
				dorleVioPaymentResponse.setTransactionDate(new Date());
			}

			DIFLogger.getLogger().info("[DorleVio gateway] Payment received - End process LOG!");
						
			try {
				eCommerce.processWebPayment(orderReference, token, dorleVioPaymentResponse);
				DIFLogger.getLogger().info("[DorleVio gateway] Payment processed by the DIF eCommerce API");
			} catch (PaymentException e) {
				// The failure is only logged; the callback still completes without an error being
				// returned.
				DIFLogger.getLogger().warn("[DorleVio gateway] Payment could not be processed for order: " + orderReference);
				e.printStackTrace();
			}
			
		} else {
			DIFLogger.getLogger().warn("[DorleVio gateway] Payment import canceled!");			
		}

	}

}
