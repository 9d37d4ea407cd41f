/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.mail): the stage (DEM) of a new message: loads the mailing list being edited (mailingListID; or a copy of replicateMailingListID) of the user's account, offers the wizard's kinds of message (its first step goes on to the wizard's custom target stage), and saves the values its steps set on it (a custom target list's recipients counted by its profile). */
package pt.bratevex.mailnet.entities.mail;

import java.beans.PropertyVetoException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.inject.Inject;

import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.mailnet.InjectBackOfficeUser;
import pt.bratevex.dif.dem.annotations.mailnet.users.BackOfficeUserMailNet;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.mailnet.api.ICustomTargetProfile;
import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.mailnet.entities.mail.objects.MailnetMessageDefinition;
import pt.bratevex.mailnet.exceptions.UserAccountInexistentException;
import pt.bratevex.mailnet.model.IMailNetService;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

@StageDefinition(name = "Message", service = "SendMessageConfigurationService")
public class MailnetMessage implements IStageInstance {

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors errors;

	@InjectBackOfficeUser
	protected BackOfficeUserMailNet user;

	@Inject
	protected IMailNetService mailNetService;

	@Inject
	protected IMailnetWizard wizard;

	@Parameter
	protected Long mailingListID;

	/** The kind of message chosen in the first step (a MailnetMessageDefinition type). */
	@Parameter(linkToForm = "step1")
	protected String type;

	/** A mailing list whose values a new one starts from. */
	@Parameter
	protected Long replicateMailingListID;

	private MailingList mailingList;

	@Execute
	public void execute() throws UserAccountInexistentException, DefinitionClassNotAnnotated, IdentityManagerException, MissingContextException,
			DocumentRepositoryException, DataSetException, PropertyVetoException, SQLException, RuleGroupException, ConfigurationException {
		initializeFields();
	}

	/** The kinds of message the wizard offers the user. */
	public List<Option<String>> getTypeOptions() throws ConfigurationException {
		return wizard.getTypeOptions(context);
	}

	/** First step: saves the list with its kind; a custom target goes on to the wizard's custom target stage (if any). */
	@OnSubmit("step1")
	public void submitStep1() throws DataSetException, UserAccountInexistentException {
		saveMailingList(null, null, null, null, null, null, null, null, null, type);
		String stage = wizard.getStageCustomTarget(context);
		if (MailnetMessageDefinition.Types.CUSTOM_TARGET.toString().equals(type) && stage != null) {
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("mailingListID", mailingListID);
			context.redirectTo(stage, parameters);
		}
	}

	/** The user's account; UserAccountInexistentException when the user has none. */
	protected Account getAccount() throws UserAccountInexistentException {
		Account account = user == null ? null : user.getAccount();
		if (account == null)
			throw new UserAccountInexistentException("The user has no MAILnet account");
		return account;
	}

	/**
	 * The mailing list being edited: mailingListID's of the user's account; else a new one with the values of
	 * replicateMailingListID's (if given); else a new one (not saved) of the user's account.
	 */
	protected MailingList getMailingList() throws DataSetException, UserAccountInexistentException {
		if (mailingList == null || (mailingListID != null && !mailingListID.equals(mailingList.getId()))) {
			IDataSet<MailingList> dataSet = mailNetService.getMailingListDataSet();
			if (mailingListID != null) {
				MailingList found = dataSet.get(mailingListID.toString());
				if (found != null && found.getAccount() != null && !getAccount().getId().equals(found.getAccount().getId()))
					found = null;
				mailingList = found;
			} else if (replicateMailingListID != null) {
				MailingList source = dataSet.get(replicateMailingListID.toString());
				if (source != null) {
					mailingList = new MailingList();
					for (String field : MailingList.Fields.values())
						if (!MailingList.Fields.ID.equals(field) && !MailingList.Fields.SENDDATE.equals(field))
							mailingList.setAttribute(field, source.getAttribute(field));
					mailingList.setCustomTargetList(source.getCustomTargetList());
					mailingList.setAccount(getAccount());
				}
			} else if (mailingList == null) {
				mailingList = new MailingList();
				mailingList.setAccount(getAccount());
			}
		}
		return mailingList;
	}

	/** Loads the mailing list being edited. */
	protected void initializeFields() throws DataSetException, UserAccountInexistentException, IdentityManagerException, DefinitionClassNotAnnotated,
			SQLException, PropertyVetoException, ConfigurationException {
		getMailingList();
	}

	/** Records this stage as the wizard's current step. */
	protected void setCurrentStep() {
		MailnetMessageDefinition.getInstanceFromSession(context.getSession(), mailingListID).setCurrentStep(getClass().getSimpleName());
	}

	/**
	 * Saves the mailing list being edited (a new one of the user's account when there is none) with the given values; a
	 * null value leaves the field as it is. The list's id becomes mailingListID.
	 */
	protected MailingList saveMailingList(String name, String subject, String mailBody, String recipients, String emailOption,
			String customRecipients, String targetId, CustomTargetList customTargetList, String sendType, String type)
			throws DataSetException, UserAccountInexistentException {
		IDataSet<MailingList> dataSet = mailNetService.getMailingListDataSet();
		MailingList list = getMailingList();
		boolean isNew = list == null || list.getId() == null;
		if (list == null)
			list = new MailingList();
		if (isNew) {
			Long id = dataSet.query().count() + 1;
			while (dataSet.get(id.toString()) != null)
				id++;
			list.setId(id);
			list.setAccount(getAccount());
		}
		if (name != null)
			list.setName(name);
		if (subject != null)
			list.setSubject(subject);
		if (mailBody != null)
			list.setMailBody(mailBody);
		if (recipients != null)
			list.setRecipients(recipients);
		if (emailOption != null)
			list.setEmailOption(emailOption);
		if (customRecipients != null)
			list.setCustomRecipients(customRecipients);
		if (targetId != null)
			list.setTargetId(targetId);
		if (customTargetList != null) {
			list.setCustomTargetList(customTargetList);
			ICustomTargetProfile<?> profile = pt.bratevex.dif.ioc.DIFIoCRegistry.getRegistry().getImplementation(ICustomTargetProfile.class,
					customTargetList.getProfileId());
			if (profile != null)
				list.setTotalRecipients(profile.countTargetEntries(customTargetList));
		}
		if (sendType != null)
			list.setSendType(sendType);
		if (type != null)
			list.setType(type);
		mailingList = isNew ? dataSet.insert(list) : dataSet.update(list);
		mailingListID = mailingList.getId();
		return mailingList;
	}
}
