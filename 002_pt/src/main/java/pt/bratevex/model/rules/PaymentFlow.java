/*
 * Flow actions that change stored e-commerce payments: manual approval, cancellation by numeric id
 * or by business ID, and setting a missing security token. Instances come from the flow manager
 * through getInstance. Payments are read and written through the payments data set of the
 * IECommerceService taken from the IoC registry. The approve and cancel actions never throw: each
 * returns a FlowActionResult that starts as FAILED, becomes SUCCESS only when every step passes,
 * and otherwise carries the exception. updateSecurityToken throws instead. Status P blocks both
 * approving and cancelling, F blocks approving, and W and R are approved through the processor
 * gateway named on the record.
 */
package pt.bratevex.model.rules;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.ecommerce.PaymentException;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.ecommerce.exceptions.DIFEComerceException;
import pt.bratevex.dif.ecommerce.exceptions.PaymentDoesNotExist;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.inspection.Named;

@Flow(name="ECommerce")
public abstract class PaymentFlow extends AbstractFlow {
		
	/**
	 * Resolved once, when the class is loaded, and shared by all instances.
	 */
	private static IFlowManager flowManager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);
	
	/**
	 * The class is abstract, so the returned object is whatever the flow manager builds for
	 * PaymentFlow.class, here with an empty parameter map.
	 */
	public static PaymentFlow getInstance() throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		return (PaymentFlow) flowManager.getFlowInstance(PaymentFlow.class, parameters);			
	}
	
	IECommerceService   eCommerceService = (IECommerceService) DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class);
	
	@FlowAction(
			name = "approvePayment", 
			description = "Approve a payment that is with the wainting status.")
	public <T> FlowActionResult<EcommercePayments> approvePayment(
			@Named("paymentID") Long paymentID, 
			@Named("securityToken") String securityToken,
			@Named("user") String user) {
		
		FlowActionResult<EcommercePayments> result = new FlowActionResult<EcommercePayments>(FlowActionResults.FAILED);
		try {
			// The payment is looked up by its id as a string. A missing record becomes a
			// PaymentException, which the outer catch stores in the result.
			EcommercePayments ePaymentRecord = eCommerceService.getEcommercePaymentsDataSet().get(paymentID.toString());
			if (ePaymentRecord == null) {
				throw new PaymentException("The requested payment wasn't found. The payment ID is \"" + paymentID+ "\"");
			}
			
			// The gateway is chosen by the record's ecommerceProcessor value, so each payment goes
			// through the processor named on it.
			IECommerce<Object> eCommerceGateway = (IECommerce<Object>)DIFIoCRegistry.getRegistry().getImplementation(IECommerce.class, ePaymentRecord.getEcommerceProcessor());

			try {
				// The manual-processing note is added to the in-memory record before the status
				// checks. For P and F this method throws without saving anything.
				ePaymentRecord.setStatusMessage(ePaymentRecord.getStatusMessage() + AbstractECommerce.MESSAGE_SEPARATOR + "The payment was process mannually by '"+user+"' in " + new Date().toString());
				if( PaymentStatus.P.name().equals( ePaymentRecord.getStatus()) ){
					throw new PaymentException("The requested payment can't be approved because it has allready been processed.");
					
				}else if( PaymentStatus.F.name().equals( ePaymentRecord.getStatus()) ){
					throw new PaymentException("The requested payment can't be approved because is current status is failed.");
					
				}else if( PaymentStatus.W.name().equals( ePaymentRecord.getStatus()) ){
					
					
					// For W, a provider response is built here as if it came from the processor.
					// It uses the record's id, token and value and the current date, with no
					// authorization or transaction number.
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("id", ePaymentRecord.getId());
					params.put("authorizationNumber", null); 
					params.put("token", ePaymentRecord.getSecurityToken());
					params.put("transactionDate", new Date()); 
					params.put("transactionID", null); 
					params.put("paymentValue", ePaymentRecord.getPaymentValue()); 

					@SuppressWarnings("rawtypes")
					Object resp = ((IECommerce) eCommerceGateway).createProviderResponse(params, true);
					
					// The business ID, the token and that response go to processWebPayment, and
					// its return value, cast to EcommercePayments, becomes the result value.
					result.setValue((EcommercePayments) ((IECommerce) eCommerceGateway).processWebPayment(ePaymentRecord.getBusinessId(), ePaymentRecord.getSecurityToken(), resp) );
					
				}else if( PaymentStatus.R.name().equals( ePaymentRecord.getStatus()) ){
					// An R payment is handed whole to processBusinessPayment.
					result.setValue(eCommerceGateway.processBusinessPayment(ePaymentRecord));
				}
			}
			catch (Exception e) {
				// Any failure, including the PaymentExceptions thrown just above, is printed and
				// wrapped in a new PaymentException.
				e.printStackTrace();
				throw new PaymentException(e);
			}
			// Reached after the W or R gateway call returns. A status other than P, F, W or R also
			// ends here, as SUCCESS with no value.
			result.setResult(FlowActionResults.SUCCESS);
		}    
		catch (Exception e) {
			result.setException(e);
		}
		return result;
	}
	

	/**
	 * Shared by both cancel actions. Only P is refused, and any other status, F included, is set
	 * to F. The note is appended to the existing message, with null treated as empty. The record
	 * is stamped with the current time and then saved, and the saved record becomes the value. A
	 * null record fails on the first status read, and that exception is returned in the FAILED
	 * result.
	 */
	private FlowActionResult<EcommercePayments> cancelPayment(EcommercePayments ePaymentRecord, String user) {
		FlowActionResult<EcommercePayments> result = new FlowActionResult<EcommercePayments>(FlowActionResults.FAILED);
		try {

			if(PaymentStatus.P.name().equals( ePaymentRecord.getStatus()) ){
				throw new PaymentException("The requested payment can't be cancelled because it has allready been processed.");
			}

			String statusMessage = StringUtils.nvl( ePaymentRecord.getStatusMessage(), "" );
			// With no previous message, the text becomes the separator followed by "Payment
			// cancelled manually by 'user' in <date>". trim only strips whitespace at the ends.
			statusMessage += AbstractECommerce.MESSAGE_SEPARATOR +"Payment cancelled manually by '"+user+"' in " + new Date().toString();

			ePaymentRecord.setStatusMessage(statusMessage.trim());

			ePaymentRecord.setStatus(PaymentStatus.F.name());
			// dateReceived records the moment of cancellation.
			ePaymentRecord.setDateReceived(new Timestamp(new Date().getTime()));

			try {
				// The record returned by update replaces the local one, so the result holds the
				// saved state.
				ePaymentRecord = eCommerceService.getEcommercePaymentsDataSet().update(ePaymentRecord);

			} catch (DataSetException e) {
				throw new PaymentException(e);
			}

			result.setValue(ePaymentRecord);
			result.setResult(FlowActionResults.SUCCESS);
		}    
		catch (Exception e) {
			result.setException(e);
		}
		return result;

	}

	@FlowAction(
			name = "cancelPayment", 
			description = "Cancel payment.")
	public FlowActionResult<EcommercePayments> cancelPayment(
			@Named("paymentID") Long paymentID,
			@Named("user") String user
			) {
		FlowActionResult<EcommercePayments> result = new FlowActionResult<EcommercePayments>(FlowActionResults.FAILED);
		try {
			EcommercePayments ePaymentRecord = eCommerceService.getEcommercePaymentsDataSet().get(paymentID.toString());
			// The helper's result is returned as is. The local result is used only when the lookup
			// itself throws.
			return cancelPayment(ePaymentRecord, user);
		}    
		catch (Exception e) {
			result.setException(e);
		}
		return result;
	}

	@FlowAction(
			name = "cancelPaymentByBusinessID", 
			description = "Cancel a payment corresponding to the business ID.")
	public FlowActionResult<EcommercePayments> cancelPaymentByBusinessID(
			@Named("businessID") String businessID, 
			@Named("user") String user
			) {

		FlowActionResult<EcommercePayments> result = new FlowActionResult<EcommercePayments>(FlowActionResults.FAILED);
		try {
			// Looked up by business ID instead of numeric id, then cancelled with the same rules.
			EcommercePayments ePaymentRecord = getPaymentRecord(businessID); 

			return cancelPayment(ePaymentRecord, user);
		}    
		catch (Exception e) {
			result.setException(e);
		}
		return result;
	}



	/**
	 * Filters the payments data set on businessId being equal to the argument and returns the
	 * single match.
	 */
	private EcommercePayments getPaymentRecord(String businessId ) throws DataSetException {

		Query<EcommercePayments> query = this.eCommerceService.getEcommercePaymentsDataSet().query();
		query.addFilter(
				new Filter("businessId", 
						FilterType.EQUALS, businessId));

		return query.singleValue();
	}
	
	@FlowAction( 
			name = "updateSecurityToken",
			description = "Updates the given token to the {@link EcommercePayments} identified by the given businessID.")
	public void updateSecurityToken(
			@Named("businessID") String businessID,
			@Named("newToken") String newToken) throws DIFEComerceException {
		// A record that already has a token is left unchanged, and a null newToken changes
		// nothing. A missing record raises PaymentDoesNotExist, and data set errors are wrapped in
		// DIFEComerceException.
		try {

			EcommercePayments ePaymentRecord = getPaymentRecord(businessID); 
			
			if (ePaymentRecord == null)
				throw new PaymentDoesNotExist(businessID);
			
			if (ePaymentRecord.getSecurityToken() == null && newToken != null) {
				ePaymentRecord.setSecurityToken(newToken);
				ePaymentRecord = eCommerceService.getEcommercePaymentsDataSet().update(ePaymentRecord);
			}
		} catch (DataSetException e) {
			throw new DIFEComerceException(e);
		}
	}
}
