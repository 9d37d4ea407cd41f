/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.remoteauth.AuthorizationData. */
package pt.bratevex.dif.oauth.remoteauth;

public class AuthorizationData {
}
