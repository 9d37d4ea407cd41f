/* Stand-in for the maker's web framework (pt.bratevex.dif): DIFUserImpl. */
package pt.bratevex.dif.controller.security.objects;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.impl.AuthorizationManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/** A plain user kept in memory; its groups and access are answered by the identity and authorization managers. */
public class DIFUserImpl implements IDIFUser {

    private String id;

    private String name;

    private String nick;

    private String email;

    private String password;

    private String profileID;

    private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

    private final Set<String> groupIDs = new LinkedHashSet<String>();

    private final Map<String, String> preferences = new LinkedHashMap<String, String>();

    public DIFUserImpl() {
    }

    public DIFUserImpl(String id, String name, String email, String password) {
        this.id = id;
        this.nick = id;
        this.name = name;
        this.email = email;
        this.password = password;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Set<String> getGroupIDs() {
        return groupIDs;
    }

    public Map<String, IDIFGroup> getGroups() {
        Map<String, IDIFGroup> groups = new LinkedHashMap<String, IDIFGroup>();
        IIdentityManager identityManager = IdentityManagerStaticImpl.getInstance();
        for (String groupID : groupIDs) {
            IDIFGroup group = null;
            try {
                group = identityManager.getGroup(groupID);
            } catch (IdentityManagerException e) {
                group = null;
            }
            groups.put(groupID, group == null ? new DIFGroupImpl(groupID, groupID, null, null) : group);
        }
        return groups;
    }

    public void addToGroup(String groupID) {
        groupIDs.add(groupID);
    }

    public void removeFromGroup(String groupID) {
        groupIDs.remove(groupID);
    }

    public String getUserPreference(String name) {
        return preferences.get(name);
    }

    public void setUserPreference(String name, String value) {
        preferences.put(name, value);
    }

    public boolean canAccess(Entity entityType, String entityID) {
        IAuthorizationManager authorizationManager = AuthorizationManagerStaticImpl.getInstance();
        try {
            return authorizationManager.hasAccessUser(this, entityType, entityID).hasAccess();
        } catch (AuthorizationManagerException e) {
            return false;
        }
    }

    public boolean canAccess(IStage stage) {
        // a stage is open to those who may access its service
        return stage != null && (canAccess(Entity.STAGE, stage.getID())
                || stage.getService() != null && canAccess(Entity.SERVICE, stage.getService().getID()));
    }

    public void cleanCache() {
        // Access is worked out on every call: nothing is cached.
    }

    @Override
    public String toString() {
        return "User[" + id + "]";
    }
}
