/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model): the data sets of the MAILNET schema. */
package pt.bratevex.mailnet.model;

import com.google.inject.ImplementedBy;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.mailnet.model.data.MailingListEntries;

@ImplementedBy(MailNetServiceImpl.class)
public interface IMailNetService {

	public IDataSet<Account> getAccountDataSet();

	public IDataSet<CustomTargetList> getCustomTargetListDataSet();

	public IDataSet<MailingList> getMailingListDataSet();

	public IDataSet<MailingListEntries> getMailingListEntriesDataSet();
}
