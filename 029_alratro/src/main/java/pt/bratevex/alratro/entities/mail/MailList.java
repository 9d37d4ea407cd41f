/*
 * Serves the AJAX grid data for the mailing lists of the logged-in back-office user's account.
 * getMailingLists builds a dataset grid response over the mailing list dataset, joined to the
 * account, and adds calculated display columns. It then filters by account and by the optional
 * search values of the mailingListSearch form. Those values are session-scoped fields that the
 * framework fills before the call, so a search stays in force across later grid requests in the
 * same session.
 */
package pt.bratevex.alratro.entities.mail;

import com.google.inject.Inject;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.mailnet.InjectBackOfficeUser;
import pt.bratevex.dif.dem.annotations.mailnet.users.BackOfficeUserMailNet;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.mailnet.entities.backoffice.calcfields.MailingListActionCalcField;
import pt.bratevex.mailnet.exceptions.UserAccountInexistentException;
import pt.bratevex.mailnet.model.IMailNetService;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.utils.common.DateUtils;

/**
 * Message list management for the ALRATRO layout
 * 
 *
 */
@StageDefinition(name="Message List Management", service="MessageManagementService")
@View(target="mailnet/mail/docente/mailList.jsp")
@Callback
public class MailList {

	@Context
	protected IDIFContext				context;
	/**
	 * Bound to the mailingListSearch form with session scope, so the value is kept until the form
	 * changes it; null means no name filter.
	 */
	@Parameter(linkToForm="mailingListSearch", scope=ParameterScope.SESSION)
	protected String 					nameFilter;
	@Parameter(linkToForm="mailingListSearch", constraints="date", scope=ParameterScope.SESSION)
	protected Date 						sendDateFilter;
	/**
	 * Despite its name, this value is matched against the recipients column, not targetId (see the
	 * filter below).
	 */
	@Parameter(linkToForm="mailingListSearch", scope=ParameterScope.SESSION)
	protected String 					targetIDFilter;
	@InjectBackOfficeUser
	protected BackOfficeUserMailNet		user;

	@Inject
	IMailNetService						mailNetService;


	@InjectMessages
	Map<String, String>                  messages;
	
	/**
	 * Method designed to return the data for the mailing list grid
	 * 
	 * @return the list of mailing lists
	 * @throws DataSetException
	 * @throws UserAccountInexistentException
	 */
	@OnAJAX("mailinglists")
	public IJSONResponse getMailingLists() throws DataSetException, UserAccountInexistentException {
		
		// Columns sent to the grid; the account ID is reached through the foreign-key path, so it
		// only resolves because of the join added below.
		String[] 								fields = new String[] { 
				"id", 
				MailingList.FK().account().ID(), 
				"name", 
				"mailBody", 
				"profileId", 
				"targetId", 
				"recipients", 
				"customRecipients", 
				"sendDate", 				
				"totalRecipients", 
				"totalEmptyEmail", 
				"totalInvalidEmail", 
				"totalSendEmail" 
		};
				
		JSONResponseDataSetGrid<MailingList> 	response;
		
		response = new JSONResponseDataSetGrid<MailingList>(mailNetService.getMailingListDataSet(), fields);
		// Without this join the account ID column and the account filter would have no related
		// account row to read from.
		response.addJoin(MailingList.FK().account(), JoinType.NORMAL);
		
		response.addCalculatedField("recipientsCalc", new NVL("recipients", "-"));
		response.addCalculatedField("customRecipientsCalc", new NVL("customRecipients", "-"));
		// When sendDate is empty, the grid shows the localized mailingListToSend text in red,
		// marking the list as not yet sent.
		response.addCalculatedField("sendDateCalc", new NVL("sendDate", "<span class=\"redtext\">" + messages.get("mailingListToSend") + "</span>"));
		response.addCalculatedField("sentCalc", new NVL("sendDate", "-"));
		// Builds the per-row actions column from the same injected messages map.
		response.addCalculatedField("actionsCalc", new MailingListActionCalcField(messages));
		
		// Always applied, so a user only sees their own account's lists; the injected user must
		// have an account with a non-null ID, or toString fails.
		response.addFilter(new Filter(MailingList.FK().account().ID(), FilterType.EQUALS, user.getAccount().getId().toString()));
		
		if (nameFilter != null) {
			response.addFilter(new Filter("name", FilterType.LIKE, nameFilter));
		}
		
		if (targetIDFilter != null) {
			// A LIKE match on recipients, so a partial target identifier can match.
			response.addFilter(new Filter("recipients", FilterType.LIKE, targetIDFilter));
		}
		
		if (sendDateFilter != null) {
			// The date is turned into its simple string form and compared for equality, so the
			// stored sendDate must match that string form.
			response.addFilter(new Filter("sendDate", FilterType.EQUALS, DateUtils.simpleDateToString(sendDateFilter)));
		}

		// Keeps only lists whose targetId is null.
		response.addFilter(new Filter("targetId", FilterType.IS_NULL));
		
		// Newest send dates come first unless the grid asks for another order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "sendDate"));		
		// Of the four REST action flags, only the last is enabled, with id as the row key.
		response.setHandleRESTActions(false, false, false, true, "id");
		
		return response;
		
	}
	
}
