/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.UserBean. */
package pt.bratevex.dif.utils.identity;

public class UserBean {
}
