/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.oauth.remoteauth.RemoteUserData. */
package pt.bratevex.dif.oauth.remoteauth;

import java.util.HashMap;
import java.util.Map;

public class RemoteUserData {

    private String userId;
    private String name;
    private String email;
    private String profileId;
    private Map<String, Object> userAttributes = new HashMap<String, Object>();

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    /** The local profile the remote user is given. */
    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
    public Map<String, Object> getUserAttributes() { return userAttributes; }
    public void setUserAttributes(Map<String, Object> userAttributes) { this.userAttributes = userAttributes; }
}
