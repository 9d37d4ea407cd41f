/* Stand-in for the maker's web framework (pt.bratevex.dif): the MailNet back-office user. */
package pt.bratevex.dif.dem.annotations.mailnet.users;

public class BackOfficeUserMailNet {
}
