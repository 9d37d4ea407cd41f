package pt.bratevex.mailnet.business.rules;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.mailnet.model.IMailNetService;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.mailnet.model.data.MailingList;

@RuleGroup(name = "MailNetRules")
public abstract class MailNetRules extends AbstractRuleGroup {

	private Account      accountCache;
	private static IRulesManager ruleManager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

    /**
     * The account is kept by the instance returned, so its lookups run against that account only.
     */
    public static MailNetRules getInstance(Account account) throws MissingContextException, RuleGroupException {

    	MailNetRules rules = (MailNetRules) ruleManager.getRuleGroupInstance(MailNetRules.class);
    	rules.accountCache = account;

        return rules;
    }

	private MailingList                   mailingListCache;
	private IMailNetService mailNetService;

	/**
	 * Returns the mailing list with the given id that belongs to the cached account, reusing the last one read when
	 * the id is the same.
	 * 
	 * @param id
	 *            the mailing list id
	 * @return the mailing list, or the last cached one when no account is cached
	 * @throws DataSetException
	 */
	public MailingList getMailingList(Long id) throws DataSetException {

		if (accountCache != null) {

			if ((mailingListCache == null) || (!id.equals(mailingListCache.getId()))) {

				Query<MailingList> query = getMailNetService().getMailingListDataSet().query();

				query.addFilter(new Filter("id", FilterType.EQUALS, id.toString()));
				// Restricting by account makes an id owned by another account yield no row instead
				// of that list.
				query.addFilter(new Filter(MailingList.FK().account().ID(), FilterType.EQUALS, accountCache.getId().toString()));

				// May store null when no row matches, which makes the next call query again.
				mailingListCache = query.singleValue();
			}
		}

		return mailingListCache;
	}

	/**
	 * Looked up lazily and kept for the life of this rule group instance.
	 */
	protected IMailNetService getMailNetService() {

		if (mailNetService == null) {
			mailNetService = DIFIoCRegistry.getRegistry().getImplementation(IMailNetService.class);
		}

		return mailNetService;
	}
}
