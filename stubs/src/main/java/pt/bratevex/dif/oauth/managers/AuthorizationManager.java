/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.managers.AuthorizationManager. */
package pt.bratevex.dif.oauth.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.oauth.remoteauth.AuthorizationData;

public class AuthorizationManager {

	private static final Map<String, AuthorizationData> AUTHORIZATIONS = new ConcurrentHashMap<String, AuthorizationData>();

	/** Records the authorization of an access token given to a client. */
	public static void add(String accessToken, String clientId, AuthorizationData authorization) {
		AUTHORIZATIONS.put(clientId + "\n" + accessToken, authorization);
	}

	/** The authorization of the access token for the client; null when none was given. */
	public static AuthorizationData get(String accessToken, String clientId) {
		if (accessToken == null || clientId == null)
			return null;
		return AUTHORIZATIONS.get(clientId + "\n" + accessToken);
	}
}
