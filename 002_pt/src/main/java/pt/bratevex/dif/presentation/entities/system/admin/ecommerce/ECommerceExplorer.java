/*
 * Backs an administration page that lists e-commerce payments in a grid and lets an operator
 * cancel or approve one. The filter* fields arrive from the searchPayments form. getPayments turns
 * them into dataset filters over the payments served by the injected IECommerceService, adds
 * calculated columns and a fixed sort order, and then passes the grid through processaPagamento.
 * That method acts only on REST PUT requests: it reads an id and an action from the JSON body and
 * calls PaymentFlow to cancel or approve the payment for the session user. The option lists use
 * "T" to mean no filter.
 */
package pt.bratevex.dif.presentation.entities.system.admin.ecommerce;

import com.google.inject.Inject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.IECommerceBusiness;
import pt.bratevex.dif.ecommerce.PaymentException;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields.ActionCalcField;
import pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields.BusinessIDCalc;
import pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields.StatusCalcField;
import pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields.StatusMessageCalcField;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.model.rules.PaymentFlow;
import pt.bratevex.utils.common.CollectionUtils;

@StageDefinition(
	name = "ECommerce Editor",
	service = "ecommerceservice"
)
@View(
	target = "internal/admin/ecommerceExplorer.jsp"
)
@Callback
public class ECommerceExplorer {
	
	/**
	 * Supplies the current request, for the REST action and the JSON body, and the session user
	 * recorded on a cancel or an approval.
	 */
	@Context
	protected IDIFContext				context;
	@Inject
	IECommerceService eCommerceService;
	@Parameter(
		linkToForm = "searchPayments"
	)
	protected String 					filterBusinessID;
	@Parameter(
		linkToForm = "searchPayments",
		constraints = "date"
	)
	protected Date						filterCreationDateFrom;
	@Parameter(
		linkToForm = "searchPayments",
		constraints = "date"
	)
	protected Date						filterCreationDateTo;
	/**
	 * The dependent rule ties the two date parameters to this field having the value "E", the
	 * between option.
	 */
	@Rule(
		ruleId = "dependent",
		parameters = "filterCreationDateFrom,filterCreationDateTo",
		value = "E"
	)
	@Parameter(
		linkToForm = "searchPayments"
	)
	protected String 					filterCreationDateType;
	@Parameter(
		linkToForm = "searchPayments"
	)
	protected String 					filterGateway;
	@Parameter(
		linkToForm = "searchPayments"
	)
	protected String 					filterStatus;
	/**
	 * Label text keyed by message id. A key missing from the map gives a null label.
	 */
	@InjectMessages
	Map<String, String>	stageMessages;
	
	/**
	 * getPayments filters on these values by equality against ecommerceProcessor, so they must
	 * match the stored processor names. "ECOMMERCE_DORLEVIO" is the identifier that
	 * ECommerceDorleVioImpl returns.
	 */
	public List<Option<String>> getGateways() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("T", stageMessages.get("all")));
		result.add(new Option<String>("ECOMMERCE_REDUNICRE", "ECOMMERCE_REDUNICRE"));
		result.add(new Option<String>("ECOMMERCE_TPAVIRTUAL", "ECOMMERCE_TPAVIRTUAL"));
		result.add(new Option<String>("ECOMMERCE_PAYPAL", "ECOMMERCE_PAYPAL"));
		result.add(new Option<String>("ECOMMERCE_DORLEVIO", "ECOMMERCE_DORLEVIO"));

		return result;
	}
	
	/**
	 * Payments are grouped by processor only while no gateway value has been submitted. Any value,
	 * including "T", returns an empty string.
	 */
	public String getGroupColumn() {
		String result = "";
		if (filterGateway == null) {
			result = "ecommerceProcessor";
		}
		return result;
	}
	
	/**
	 * getPayments reads these codes back: "T" adds no date filter, "M" filters from the first of
	 * the month, "S" covers the last seven days, and "E" uses the two chosen dates.
	 */
	public List<Option<String>> getOptionsFilterCreationDateType() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("T", stageMessages.get("filterCreationDateTypeAll")));
		result.add(new Option<String>("M", stageMessages.get("filterCreationDateTypeMonth")));
		result.add(new Option<String>("S", stageMessages.get("filterCreationDateTypeWeek")));
		result.add(new Option<String>("E", stageMessages.get("filterCreationDateTypeBetween")));
				
		return result;
	}
			
	@OnAJAX("payments")
	public IJSONResponse getPayments() 	throws PaymentException {
		// Bean attributes sent for each row. The calculated fields below are added on top of
		// these.
		String[] fields = new String[] {
				"authorizationId",
				"businessContext",
				"businessId",
				"creator",
				"dateCreation",
				"dateProcessed",
				"dateReceived",
				"ecommerceProcessor",
				"id",
				"paymentValue",
				"securityToken",
				"status",
				"statusMessage",
				"transactionDate",
				"transactionId" 
			};
		JSONResponseDataSetGrid<EcommercePayments>  response = new JSONResponseDataSetGrid<EcommercePayments>(eCommerceService.getEcommercePaymentsDataSet(), fields);
		
		response.addCalculatedField("businessId", new BusinessIDCalc());
		response.addCalculatedField("ActionCalcField", new ActionCalcField(stageMessages, context));
		response.addCalculatedField("StatusMessageCalcField", new StatusMessageCalcField(stageMessages, context));
		response.addCalculatedField("StatusCalcField", new StatusCalcField());			
		// Rows are always ordered by processor ascending and, within one processor, by highest id
		// first.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "ecommerceProcessor"));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));		
		response.setHandleRESTActions(false, false, true, false,"id,action");
		
		// Only payments whose creator is one of the registered IECommerceBusiness implementation
		// keys are listed.
		Set<String> eCommenrBusinessImplmentationKeys = DIFIoCRegistry.getRegistry().getImplementationsMap(IECommerceBusiness.class).keySet();
		if (eCommenrBusinessImplmentationKeys.isEmpty()) {
			// With no registered keys there is nothing to put in an IN list, so the filter
			// compares against "-1" instead.
			response.addFilter(new Filter("creator", FilterType.EQUALS, "-1"));
		} else {
			response.addFilter(new Filter("creator", FilterType.IN, CollectionUtils.setToCommaSeparatedString(eCommenrBusinessImplmentationKeys)));
		}

		// For each of these filters, "T" means all and adds nothing. The business id is matched
		// with LIKE, while status and gateway need an exact match.
		if (filterBusinessID != null && !"T".equals(filterBusinessID)) {
			response.addFilter((new Filter("businessId", FilterType.LIKE, filterBusinessID)));
		}
		if (filterStatus != null && !"T".equals(filterStatus)) {
			response.addFilter(new Filter("status", FilterType.EQUALS, filterStatus));
		}
		if (filterGateway != null && !"T".equals(filterGateway)) {
			response.addFilter(new Filter("ecommerceProcessor", FilterType.EQUALS, filterGateway));
		}
		if (filterCreationDateType != null && !"T".equals(filterCreationDateType)) {			
			if ("E".equals(filterCreationDateType)) {
				// Both dates are required. If either is missing, no date filter is applied at all.
				if (filterCreationDateFrom != null && filterCreationDateTo != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(filterCreationDateTo);
					// Pushes the upper bound to the end of the chosen day so that payments made on
					// that day are included. A To date at 00:00 becomes 23:59:59 on the same day.
					calendar.add(Calendar.HOUR_OF_DAY, 23);
					calendar.add(Calendar.MINUTE, 59);
					calendar.add(Calendar.SECOND, 59);
					
					// Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff text used as the
					// filter bounds.
					Timestamp dataDe = new Timestamp(filterCreationDateFrom.getTime());
					Timestamp dataAte = new Timestamp(calendar.getTime().getTime());
					response.addFilter(new Filter("dateCreation", FilterType.BETWEEN, dataDe.toString(), dataAte.toString()));
				}
			} else if ("S".equals(filterCreationDateType)) {					
				// A rolling seven days back from the current moment, not a calendar week.
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				
				Timestamp dataActual = new Timestamp(new Date().getTime());
				Timestamp dataAnterior = new Timestamp(calendar.getTimeInMillis());
				response.addFilter(new Filter("dateCreation", FilterType.BETWEEN, dataAnterior.toString(), dataActual.toString()));
			} else if ("M".equals(filterCreationDateType)) {					
				Calendar calendar = Calendar.getInstance();
				// Only the day is reset, so the time of day is kept. At 15:30 on the 20th, the
				// range starts at 15:30 on the 1st.
				calendar.set(Calendar.DATE, 1);
				
				Timestamp dataActual = new Timestamp(new Date().getTime());
				Timestamp dataAnterior = new Timestamp(calendar.getTimeInMillis());
				response.addFilter(new Filter("dateCreation", FilterType.BETWEEN, dataAnterior.toString(), dataActual.toString()));
			}
		}			
						
		return processaPagamento(response);
	}
	
	/**
	 * Offers "T" for all plus four PaymentStatus values, each stored by name and shown with
	 * toString.
	 */
	public List<Option<String>> getStatus() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("T", stageMessages.get("all")));	
		result.add(new Option<String>(PaymentStatus.F.name(), PaymentStatus.F.toString()));		
		result.add(new Option<String>(PaymentStatus.W.name(), PaymentStatus.W.toString()));		
		result.add(new Option<String>(PaymentStatus.P.name(), PaymentStatus.P.toString()));		
		result.add(new Option<String>(PaymentStatus.R.name(), PaymentStatus.R.toString()));		
		
		return result;
	}
	
	/**
	 * Acts only on a REST PUT; any other request returns the grid unchanged.
	 */
	private JSONResponseDataSetGrid<EcommercePayments> processaPagamento(JSONResponseDataSetGrid<EcommercePayments> response) throws PaymentException {
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			// The JSON body is fetched again for each attribute read.
			String action = (String) response.getBeanAttributesFromJSONRequestBody(context).get("action");
			String id = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");
		
			try {
				// Action "F" cancels and "P" approves the payment with that id for the current
				// user. Any other action does nothing.
				if (PaymentStatus.F.name().equals(action)) {
					PaymentFlow.getInstance().cancelPayment(Long.valueOf(id), this.context.getSession().getUser().getID());
				} else if (PaymentStatus.P.name().equals(action)) {
					PaymentFlow.getInstance().approvePayment(Long.valueOf(id), null, this.context.getSession().getUser().getID());
				}
			} catch (Exception e) {						
				// Any failure, including an id that Long.valueOf cannot parse, is rethrown wrapped
				// in a PaymentException.
				throw new PaymentException(e);
			}
		}		
		
		return response;
	}
}
