/* Stand-in for the maker's web framework (pt.bratevex.dif): IDIFUser. */
package pt.bratevex.dif.controller.security.objects;

import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/** A user of the framework: identity, attributes, groups and preferences. */
public interface IDIFUser {

    String getID();

    void setID(String id);

    String getName();

    void setName(String name);

    String getNick();

    void setNick(String nick);

    String getEmail();

    void setEmail(String email);

    String getPassword();

    void setPassword(String password);

    String getProfileID();

    void setProfileID(String profileID);

    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    Map<String, Object> getAttributes();

    /** The ids of the groups the user belongs to (read from the identity manager, which may fail). */
    Set<String> getGroupIDs() throws IdentityManagerException;

    /** The groups the user belongs to, by id. */
    Map<String, IDIFGroup> getGroups();

    void addToGroup(String groupID);

    void removeFromGroup(String groupID);

    String getUserPreference(String name) throws InternalFrameworkException;

    void setUserPreference(String name, String value) throws InternalFrameworkException;

    /** Whether the authorization manager lets this user reach the entity. */
    boolean canAccess(Entity entityType, String entityID);

    boolean canAccess(IStage stage);

    /** Drops any cached access answers. */
    void cleanCache();
}
