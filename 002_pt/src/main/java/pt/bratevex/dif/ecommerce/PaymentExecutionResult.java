package pt.bratevex.dif.ecommerce;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Outcome of a step of a payment with a provider (start or processing of its answer).
 * success tells whether the step went through; paymentFailed whether the payment itself is lost
 * (as opposed to a step that may be tried again later).
 *
 * @param <T> the provider's response type
 */
public class PaymentExecutionResult<T> {

	private BigDecimal ammount;

	private String authorizationId;

	private String businessContext;

	private String id;

	/**
	 * AbstractECommerce appends this to the payment's status message; a null message adds nothing.
	 */
	private String message;

	/**
	 * When both this and success are false, processWebPayment leaves the payment's status
	 * unchanged so it can be checked again.
	 */
	private boolean paymentFailed = false;

	private String redirectURL;

	private String securityToken;

	/**
	 * False by default, so a result whose fields were never set reads as an unsuccessful step.
	 */
	private boolean success = false;

	private Date transactionDate;

	/**
	 * A null value keeps the transaction id already on the payment record.
	 */
	private String transactionId;

	public BigDecimal getAmmount() {
		return ammount;
	}

	public void setAmmount(BigDecimal ammount) {
		this.ammount = ammount;
	}

	public String getAuthorizationId() {
		return authorizationId;
	}

	public void setAuthorizationId(String authorizationId) {
		this.authorizationId = authorizationId;
	}

	public String getBusinessContext() {
		return businessContext;
	}

	public void setBusinessContext(String businessContext) {
		this.businessContext = businessContext;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isPaymentFailed() {
		return paymentFailed;
	}

	public void setPaymentFailed(boolean paymentFailed) {
		this.paymentFailed = paymentFailed;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
