/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.remoteauth.AuthorizationData. */
package pt.bratevex.dif.oauth.remoteauth;

public class AuthorizationData {

	private final String userId;

	public AuthorizationData(String userId) {
		this.userId = userId;
	}

	/** The user the access token was granted to. */
	public String getUserId() {
		return userId;
	}
}
