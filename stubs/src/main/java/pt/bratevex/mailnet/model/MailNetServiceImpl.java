/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model): the data sets of the MAILNET schema, those of its persistent beans. */
package pt.bratevex.mailnet.model;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.mailnet.model.data.MailingListEntries;

public class MailNetServiceImpl implements IMailNetService {

	public IDataSet<Account> getAccountDataSet() {
		return Account.getDataSetInstance();
	}

	public IDataSet<CustomTargetList> getCustomTargetListDataSet() {
		return CustomTargetList.getDataSetInstance();
	}

	public IDataSet<MailingList> getMailingListDataSet() {
		return MailingList.getDataSetInstance();
	}

	public IDataSet<MailingListEntries> getMailingListEntriesDataSet() {
		return MailingListEntries.getDataSetInstance();
	}
}
