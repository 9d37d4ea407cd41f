/* Stand-in for the maker's web framework (pt.bratevex.dif): the MailNet back-office user. */
package pt.bratevex.dif.dem.annotations.mailnet.users;

public class BackOfficeUserMailNet {

    private pt.bratevex.mailnet.model.data.Account account;

    /** The MAILnet account the user works on: the one set, else the account MAILnet is restricted to (null if none). */
    public pt.bratevex.mailnet.model.data.Account getAccount() {
        if (account == null && pt.bratevex.mailnet.api.MailNetAPI.getRestrictedAccountID() != null)
            account = pt.bratevex.mailnet.model.data.Account.getInstance(pt.bratevex.mailnet.api.MailNetAPI.getRestrictedAccountID());
        return account;
    }

    public void setAccount(pt.bratevex.mailnet.model.data.Account account) {
        this.account = account;
    }
}
