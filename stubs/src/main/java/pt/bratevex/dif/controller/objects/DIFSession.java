/* Stand-in for the maker's web framework (pt.bratevex.dif): the session of a user. Keeps for real its attributes, language, user
 * (no one is signed in until a user is set) and the security tokens handed to it. */
package pt.bratevex.dif.controller.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class DIFSession implements IDIFSession {

    private final String              sessionID;
    private final Map<String, Object> attributes;
    private final List<String>        securityTokens = new ArrayList<String>();
    private IDIFUser                  user;
    private String                    language;

    public DIFSession(String sessionID) {
        this(sessionID, Collections.synchronizedMap(new HashMap<String, Object>()));
    }

    /** A session keeping its attributes in the given map (that of the HTTP session the session is for). */
    public DIFSession(String sessionID, Map<String, Object> attributes) {
        this.sessionID = sessionID;
        this.attributes = attributes;
    }

    public void addAttribute(String name, Object value) {
        if (value == null)
            attributes.remove(name);
        else
            attributes.put(name, value);
    }

    public void setAttribute(String name, Object value) {
        addAttribute(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public boolean containsAttribute(String name) {
        return attributes.containsKey(name);
    }

    public synchronized void addSecurityToken(String token) {
        if (token != null)
            securityTokens.add(token);
    }

    public synchronized String getLatestValidSecurityToken() {
        return securityTokens.isEmpty() ? null : securityTokens.get(securityTokens.size() - 1);
    }

    public String getSessionID() {
        return sessionID;
    }

    public IDIFUser getUser() {
        return user;
    }

    public void setUser(IDIFUser user) {
        this.user = user;
    }

    public boolean isLogged() {
        return user != null;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
