package pt.bratevex.dif.ecommerce;

import java.sql.Timestamp;
import java.util.Date;

import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;

/**
 * Common part of the payment providers: keeps the payment record in step with the provider's
 * answer and hands confirmed payments to the business that asked for them.
 * <p>
 * The record's status goes W (waiting) to R (received, confirmed by the provider) to P (processed
 * by the business), or to F when the provider reports the payment as failed. Each step appends a
 * line to the record's status message, lines being separated by {@link #MESSAGE_SEPARATOR}.
 *
 * @param <T> the type of the provider's answer to a payment
 */
public abstract class AbstractECommerce<T> implements IECommerce<T> {

	/** Separates the lines of a payment's status message. */
	public static final String MESSAGE_SEPARATOR = "#$#";

	/**
	 * Appends a line to the status message of the payment (a null message counts as empty).
	 */
	protected static void addStatusMessage(EcommercePayments payment, String message) {
		// A null message leaves the status message as it was.
		if (message == null) {
			return;
		}
		// "a" and then "b" give "a#$#b"; an empty existing message is replaced rather than
		// prefixed with the separator.
		if (payment.getStatusMessage() == null || payment.getStatusMessage().isEmpty()) {
			payment.setStatusMessage(message);
		} else {
			payment.setStatusMessage(payment.getStatusMessage() + MESSAGE_SEPARATOR + message);
		}
	}

	protected IECommerceService getECommerceService() {
		return (IECommerceService) DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class);
	}

	/**
	 * The payment record of the given business id, or null when there is none.
	 */
	protected EcommercePayments getPaymentRecord(String businessId) throws DataSetException {
		return getECommerceService().getEcommercePaymentsDataSet().query()
				.addFilter(new Filter("businessId", FilterType.EQUALS, businessId)).singleValue();
	}

	/**
	 * Hands a received payment to the business that asked for it (the IECommerceBusiness
	 * implementation registered under the payment's creator). When the business takes it the
	 * payment becomes processed (P); otherwise it stays received (R), to be tried again.
	 */
	public EcommercePayments processBusinessPayment(EcommercePayments payment) throws PaymentException {
		if (payment == null) {
			throw new PaymentException("The payment to process was not given.");
		}
		// Only received (R) payments may be handed over, so a processed (P) payment is never given
		// to the business twice.
		if (!PaymentStatus.R.name().equals(payment.getStatus())) {
			throw new PaymentException("The payment \"" + payment.getBusinessId() + "\" can't be processed because its status is not received.");
		}

		IECommerceBusiness business = null;
		// With no creator there is no lookup; the payment then stays R with a note explaining why.
		if (payment.getCreator() != null) {
			business = (IECommerceBusiness) DIFIoCRegistry.getRegistry().getImplementation(IECommerceBusiness.class, payment.getCreator());
		}
		if (business == null) {
			addStatusMessage(payment, "No business implementation '" + payment.getCreator() + "' to process the payment in " + new Date().toString());
		} else if (business.processPayment(payment)) {
			payment.setStatus(PaymentStatus.P.name());
			payment.setDateProcessed(new Timestamp(new Date().getTime()));
			addStatusMessage(payment, "Payment processed by the business in " + new Date().toString());
		} else {
			addStatusMessage(payment, "The business could not process the payment in " + new Date().toString());
		}

		// The record is saved in every branch, even when its status is unchanged, so the new note
		// is kept.
		try {
			return getECommerceService().getEcommercePaymentsDataSet().update(payment);
		} catch (DataSetException e) {
			throw new PaymentException(e);
		}
	}

	/**
	 * Processes the provider's answer to the payment of the given business id: a successful
	 * answer records the transaction and makes the payment received (R), then hands it to the
	 * business; an answer that reports the payment as failed makes it failed (F); any other
	 * answer leaves it waiting (W), to be checked again later.
	 */
	public EcommercePayments processWebPayment(String businessId, String securityToken, T providerResponse) throws PaymentException {
		EcommercePayments payment;
		try {
			payment = getPaymentRecord(businessId);
		} catch (DataSetException e) {
			throw new PaymentException(e);
		}
		if (payment == null) {
			throw new PaymentException("The requested payment wasn't found. The business ID is \"" + businessId + "\"");
		}
		// Only processed payments are refused; W, R and F payments have the provider's answer read
		// again.
		if (PaymentStatus.P.name().equals(payment.getStatus())) {
			throw new PaymentException("The payment \"" + businessId + "\" has allready been processed.");
		}
		// A token given must be the payment's own
		if (securityToken != null && payment.getSecurityToken() != null && !securityToken.equals(payment.getSecurityToken())) {
			throw new PaymentException("The security token does not match the payment \"" + businessId + "\"");
		}

		// A null configuration id selects the provider's default configuration.
		PaymentExecutionResult<T> result = doProcess(businessId, securityToken, null, providerResponse);

		if (result.isSuccess()) {
			// Values the provider leaves out do not overwrite those already on the record.
			if (result.getTransactionId() != null) {
				payment.setTransactionId(result.getTransactionId());
			}
			if (result.getAuthorizationId() != null) {
				payment.setAuthorizationId(result.getAuthorizationId());
			}
			if (result.getTransactionDate() != null) {
				payment.setTransactionDate(new Timestamp(result.getTransactionDate().getTime()));
			}
			payment.setDateReceived(new Timestamp(new Date().getTime()));
			payment.setStatus(PaymentStatus.R.name());
			addStatusMessage(payment, "Payment received from " + getIdentifier() + " in " + new Date().toString());
		} else if (result.isPaymentFailed()) {
			payment.setStatus(PaymentStatus.F.name());
			payment.setDateReceived(new Timestamp(new Date().getTime()));
			addStatusMessage(payment, "Payment failed: " + result.getMessage());
		} else {
			// The status is untouched, for example it stays W; a null message adds nothing.
			addStatusMessage(payment, result.getMessage());
		}

		// The receipt is saved before the hand-over, so it persists even if processBusinessPayment
		// throws.
		try {
			payment = getECommerceService().getEcommercePaymentsDataSet().update(payment);
		} catch (DataSetException e) {
			throw new PaymentException(e);
		}

		// The status is checked on the record as returned by the update.
		if (PaymentStatus.R.name().equals(payment.getStatus())) {
			payment = processBusinessPayment(payment);
		}

		return payment;
	}
}
