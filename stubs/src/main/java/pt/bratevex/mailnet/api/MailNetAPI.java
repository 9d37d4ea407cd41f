/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.api): its API for the host applications: their accounts and the account MAILnet is restricted to. */
package pt.bratevex.mailnet.api;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.mailnet.model.data.Account;

public class MailNetAPI {

	private static Long restrictedAccountID;

	/**
	 * The id of the application's account (by name), created when there is none; the ComQuest account id is kept on
	 * it. The session argument is not needed: the account data set keeps its own.
	 */
	public static synchronized Long registerAccountForApplication(Session session, String accountName, Long comQuestAccountID) throws DataSetException {
		Account account = Account.getDataSetInstance().query().equals(Account.Fields.NAME, accountName).singleValue();
		if (account == null) {
			account = new Account();
			Long id = Account.getDataSetInstance().query().count() + 1;
			while (Account.getDataSetInstance().get(id.toString()) != null)
				id++;
			account.setId(id);
			account.setName(accountName);
			account.setComQuestAccountId(comQuestAccountID);
			account = Account.getDataSetInstance().insert(account);
		}
		return account.getId();
	}

	/** The account of this id; null when there is none. */
	public static Account getAccountByID(String accountID) throws DataSetException {
		return accountID == null ? null : Account.getDataSetInstance().get(accountID);
	}

	/** Restricts MAILnet to this account (null: no restriction). */
	public static void setRestrictedAccountID(Long accountID) {
		restrictedAccountID = accountID;
	}

	public static Long getRestrictedAccountID() {
		return restrictedAccountID;
	}
}
