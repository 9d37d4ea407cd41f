/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.GroupBean. */
package pt.bratevex.dif.utils.identity;

public class GroupBean {
}
