/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.remoteauth.impl.netpa.NetpaRemoteAuth. */
package pt.bratevex.dif.oauth.remoteauth.impl.netpa;

import net.sf.json.JSONObject;

import org.scribe.model.Response;

import pt.bratevex.dif.features.IDIFFeatureAlternativeAuthentication;
import pt.bratevex.dif.oauth.remoteauth.RemoteUserData;

public class NetpaRemoteAuth implements IDIFFeatureAlternativeAuthentication {

    /**
     * The remote user's data from the Netpa user-info answer: its "username", "name" and "email" fields
     * (those present).
     */
    protected RemoteUserData buildRemoteUserData(JSONObject jsonResult, Response response) throws Exception {
        RemoteUserData result = new RemoteUserData();
        result.setUserId(jsonResult.has("username") ? jsonResult.getString("username") : null);
        result.setName(jsonResult.has("name") ? jsonResult.getString("name") : null);
        result.setEmail(jsonResult.has("email") ? jsonResult.getString("email") : null);
        return result;
    }
}
