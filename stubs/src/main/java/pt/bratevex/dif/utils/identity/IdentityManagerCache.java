/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.IdentityManagerCache. */
package pt.bratevex.dif.utils.identity;

public class IdentityManagerCache {
}
