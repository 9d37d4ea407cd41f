/*
 * Carries the fields of one DorleVio payment reply from
 * ECommerceDorleVioImpl.createProviderResponse, which fills it from a parameter map, to doProcess.
 * doProcess reads the return code to decide success and copies the remaining fields into a
 * PaymentExecutionResult.
 */
package pt.bratevex.dif.ecommerce.dorlevio;

import java.math.BigDecimal;
import java.util.Date;

import pt.bratevex.dif.utils.ObjectFormatter;

@Deprecated
public class DorleVioPaymentResponse {
		
	public static final String ERROR_CODE_MISSING_INVALID_FIELDS 			= "Parameter_fields_missing_or_invalid";
	
	private BigDecimal amount;
	private String authorizationNumber;
	private String orderReference;
	/**
	 * This is null unless createProviderResponse was told the payment succeeded, in which case it
	 * is "00000". doProcess treats a null code or a "02" prefix as failure and a "00000" prefix as
	 * success.
	 */
	private String returnCode;
	/**
	 * doProcess hands this back as the security token only on failure, and only when the caller
	 * supplied none.
	 */
	private String token;
	private Date transactionDate;
	private String transactionID;
	
	public BigDecimal getAmount() {
		return amount;
	}
	
	public String getAuthorizationNumber() {
		return authorizationNumber;
	}
	
	public String getOrderReference() {
		return orderReference;
	}
	
	public String getReturnCode() {
		return returnCode;
	}
	
	public String getToken() {
		return token;
	}
	
	public Date getTransactionDate() {
		return transactionDate;
	}
	
	public String getTransactionID() {
		return transactionID;
	}
	
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public void setAuthorizationNumber(String authorizationNumber) {
		this.authorizationNumber = authorizationNumber;
	}
	
	public void setOrderReference(String orderReference) {
		this.orderReference = orderReference;
	}
	
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}
	
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	@Override
	public String toString() {
		ObjectFormatter formatter = new ObjectFormatter();
		
		formatter.addItem("authorizationNumber", this.authorizationNumber);
		formatter.addItem("orderReference", this.orderReference);
		formatter.addItem("returnCode", this.returnCode);
		formatter.addItem("token", this.token);
		formatter.addItem("transactionID", this.transactionID);
		
		
		return formatter.getFormatedObject();
	}
}
