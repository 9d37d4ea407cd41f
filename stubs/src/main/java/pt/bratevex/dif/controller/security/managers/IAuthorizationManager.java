/* Stand-in for the maker's web framework (pt.bratevex.dif): IAuthorizationManager. */
package pt.bratevex.dif.controller.security.managers;

import java.util.List;

import pt.bratevex.dif.controller.security.objects.ACLEntry;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;

/** Keeps who may reach which application, service or stage. */
public interface IAuthorizationManager {

    pt.bratevex.dif.controller.security.objects.AuthorizationResult hasAccessUser(IDIFUser user, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean hasAccessGroup(String groupID, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean hasAccessPublic(Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean grantAccessToGroup(String groupID, Entity entityType, String entityID) throws AuthorizationManagerException;

    /** Grants the group access to the entity, as a default access or not. */
    boolean grantAccessToGroup(String groupID, Entity entityType, String entityID, boolean isDefault) throws AuthorizationManagerException;

    boolean grantDefaultAccessToGroup(String groupID, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean grantDefaultAccessToGroup(String groupID, Entity entityType, String entityID, boolean isDefault)
            throws AuthorizationManagerException;

    boolean grantAccessToUser(String userID, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean grantAccessToPublic(Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean revokeAccessFromGroup(String groupID, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean revokeAccessFromUser(String userID, Entity entityType, String entityID) throws AuthorizationManagerException;

    boolean revokeAccessFromPublic(Entity entityType, String entityID) throws AuthorizationManagerException;

    List<ACLEntry> findACLEntriesByGroup(String groupID);

    List<ACLEntry> findACLEntriesByUser(String userID);

    List<ACLEntry> findACLEntriesByApplication(String applicationID);

    List<ACLEntry> findACLEntriesByProvider(String providerID);

    List<ACLEntry> findACLEntriesByService(String serviceID);

    List<ACLEntry> findACLEntriesByStage(String stageID);
}
