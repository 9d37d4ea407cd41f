package pt.bratevex.dif.ecommerce;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A request to pay an amount, as the business hands it to a payment provider: the amount, the
 * business context to keep with the payment, and the stage URL to return to when done. It is
 * kept in the session while the user goes through the provider's pages.
 */
public class PaymentRequest implements Serializable {

	/**
	 * The request is kept in the session, so it must stay Serializable; any field added must be
	 * serializable too.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps the amount exact; A061 is formatted from the payment value with two
	 * decimals.
	 */
	private BigDecimal amount;

	private String businessContext;

	private String returnURL;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getBusinessContext() {
		return businessContext;
	}

	public void setBusinessContext(String businessContext) {
		this.businessContext = businessContext;
	}

	public String getReturnURL() {
		return returnURL;
	}

	public void setReturnURL(String returnURL) {
		this.returnURL = returnURL;
	}
}
