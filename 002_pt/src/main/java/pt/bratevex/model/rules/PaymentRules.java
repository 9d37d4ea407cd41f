/*
 * Rule executions for e-commerce payments: reading the next token ID from a database sequence,
 * looking up a payment by business ID or by security token, and setting a missing security token.
 * getInstance returns whatever the rules manager builds for this abstract class. Data access goes
 * through the IECommerceService from the IoC registry. Its Hibernate session serves the sequence
 * read, and its payments data set serves everything else. updateSecurityToken finds the record
 * through getPaymentRecord and keeps any token already stored.
 */
package pt.bratevex.model.rules;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.exceptions.DIFEComerceException;
import pt.bratevex.dif.ecommerce.exceptions.PaymentDoesNotExist;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.inspection.Named;

@RuleGroup(name="ECommerce")
public abstract class PaymentRules extends AbstractRuleGroup {
		
	/**
	 * Resolved once, when the class is loaded, and shared by all instances.
	 */
	private static IRulesManager ruleManager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
	
	public static PaymentRules getInstance() throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		return (PaymentRules) ruleManager.getRuleGroupInstance(PaymentRules.class, parameters);			
	}
	
	
	IECommerceService   eCommerceService = (IECommerceService) DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class);

	@RuleExecution( 	name = "getNextGeneratedTokenID", 
			description = "Devolve o proximo token ID, de pagamentos online. "+
			"Para implementações de ECommerce que não geram tokens e nas quais não é possível " +
			"usar o ID gerado (ex: TPA-XXXXX-X) como um ID válido, sendo utilizado este em " +
			"sua substituição.")
	public RuleResult<Long> getNextGeneratedTokenID(){

		// Stays a failure unless the sequence value is read.
		RuleResult<Long> result = new RuleResult<Long>(false);

		Session session = eCommerceService.getEcommercePaymentsDAO().getSession();
		// A transaction is begun, committed or rolled back here only if none was active. A
		// caller's open transaction is left for the caller to finish.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) 
			session.beginTransaction();
		try {
			Query query = session.createSQLQuery("SELECT dif.ecommerce_payment_id_seq.nextval FROM ALRATRO_DUAL ");
			// The first row's value is parsed through toString, so any numeric type returned by
			// the driver works; for example "1234" becomes 1234L.
			Long nextID = Long.parseLong(query.list().get(0).toString());
			if (!wasActive) 
				session.getTransaction().commit();
			result = new RuleResult<Long>(true, nextID);
		} catch (HibernateException e) {
			// On a HibernateException the exception is stored and the failed result is returned.
			result.setException(e);
			if (!wasActive) 
				session.getTransaction().rollback();
		}

		return result;
	}
	
	@RuleExecution( 	name = "getPaymentRecord", description = "Gets the payment record.")
	public EcommercePayments getPaymentRecord(
			@Named("businessId") String businessId
			) throws DataSetException {

		// Fully qualified because org.hibernate.Query is imported under the same simple name.
		pt.bratevex.dif.model.dataset.Query<EcommercePayments> query = this.eCommerceService.getEcommercePaymentsDataSet().query();
		query.addFilter(
				new Filter("businessId", 
						FilterType.EQUALS, businessId));

		return query.singleValue();
	}

	@RuleExecution( 	name = "getPaymentRecordByToken", description = "Gets the payment record.")
	public EcommercePayments getPaymentRecordByToken(
			@Named("tokenId") String tokenId
			) throws DataSetException {

		// Same lookup as getPaymentRecord, filtered on securityToken instead of businessId.
		pt.bratevex.dif.model.dataset.Query<EcommercePayments> query = this.eCommerceService.getEcommercePaymentsDataSet().query();
		query.addFilter(
				new Filter("securityToken", 
						FilterType.EQUALS, tokenId));

		return query.singleValue();
	}

	@RuleExecution( 	name = "updateSecurityToken", 
			description = "Updates the given token to the {@link EcommercePayments} identified by the given businessID.")
	public void updateSecurityToken(
			@Named("businessID") String businessID,
			@Named("newToken") String newToken
			) throws DIFEComerceException{
		try {
			// A missing record raises PaymentDoesNotExist, and data set errors are wrapped in
			// DIFEComerceException.
			EcommercePayments ePaymentRecord = getPaymentRecord(businessID); 
			
			if (ePaymentRecord == null )
				throw new PaymentDoesNotExist(businessID);
			
			// The new token is written only when the record has none, so an existing token is
			// never overwritten.
			if (ePaymentRecord.getSecurityToken() == null && newToken != null) {
				ePaymentRecord.setSecurityToken(newToken);
				ePaymentRecord = eCommerceService.getEcommercePaymentsDataSet().update(ePaymentRecord);
			}
			
		} catch (DataSetException e) {
			throw new DIFEComerceException(e);
		}
	}
	
}
