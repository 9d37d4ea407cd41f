/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.managers.AuthorizationManager. */
package pt.bratevex.dif.oauth.managers;

public class AuthorizationManager {
}
