/* Stand-in for the maker's web framework (pt.bratevex.dif): IIdentityManager. */
package pt.bratevex.dif.controller.security.managers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/** Keeps the users and groups and who belongs where. */
public interface IIdentityManager {

    IDIFUser getUser(String userID) throws IdentityManagerException;

    boolean userExists(String userID) throws IdentityManagerException;

    void addUser(IDIFUser user) throws IdentityManagerException;

    void updateUser(IDIFUser user, String userID) throws IdentityManagerException;

    void removeUser(String userID) throws IdentityManagerException;

    int countAllUsers() throws IdentityManagerException;

    /** The number of users in the group. */
    int countAllUsers(String groupID) throws IdentityManagerException;

    Set<IDIFUser> getAllUsers() throws IdentityManagerException;

    /** The users whose attributes hold all the given values. */
    Set<IDIFUser> getUsersByAttributes(Map<String, String> attributes) throws IdentityManagerException;

    /** Whether the user exists and the password is the user's. */
    boolean isIdentityValid(String userID, String password) throws IdentityManagerException;

    IDIFGroup getGroup(String groupID) throws IdentityManagerException;

    boolean groupExists(String groupID) throws IdentityManagerException;

    void addGroup(IDIFGroup group) throws IdentityManagerException;

    void updateGroup(IDIFGroup group) throws IdentityManagerException;

    void removeGroup(String groupID) throws IdentityManagerException;

    Set<IDIFGroup> getAllGroups() throws IdentityManagerException;

    /** The groups whose parent is this group, by id. */
    Map<String, IDIFGroup> getGroupGroups(String groupID) throws IdentityManagerException;

    /** The users of this group, by id. */
    Map<String, IDIFUser> getGroupUsers(String groupID) throws IdentityManagerException;

    /** The groups of this user, by id. */
    Map<String, IDIFGroup> getUserGroups(String userID) throws IdentityManagerException;

    void addUserToGroup(String userID, String groupID) throws IdentityManagerException;

    void removeUserFromGroup(String userID, String groupID) throws IdentityManagerException;

    boolean isUserInGroup(String userID, String groupID) throws IdentityManagerException;

    /** Declares a user attribute the identity store keeps. */
    void addManagedAttribute(String attribute);

    List<String> getManagedAttributes();

    boolean isReadOnly();
}
