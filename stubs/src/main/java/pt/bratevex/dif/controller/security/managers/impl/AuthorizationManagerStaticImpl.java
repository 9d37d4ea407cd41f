/* Stand-in for the maker's web framework (pt.bratevex.dif): AuthorizationManagerStaticImpl. */
package pt.bratevex.dif.controller.security.managers.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.objects.ACLEntry;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.Entity;

/**
 * The authorization manager keeping its access list in memory. It starts empty: nothing is reachable until granted.
 * A user reaches an entity granted to the public, to the user, or to one of the user's groups or their parent groups.
 */
public class AuthorizationManagerStaticImpl implements IAuthorizationManager {

    private static final AuthorizationManagerStaticImpl INSTANCE = new AuthorizationManagerStaticImpl();

    private static final List<ACLEntry> entries = new CopyOnWriteArrayList<ACLEntry>();

    public static AuthorizationManagerStaticImpl getInstance() {
        return INSTANCE;
    }

    public pt.bratevex.dif.controller.security.objects.AuthorizationResult hasAccessUser(IDIFUser user, Entity entityType, String entityID) throws pt.bratevex.dif.exception.security.AuthorizationManagerException {
        return new pt.bratevex.dif.controller.security.objects.AuthorizationResult(userHasAccess(user, entityType, entityID));
    }

    private boolean userHasAccess(IDIFUser user, Entity entityType, String entityID) throws pt.bratevex.dif.exception.security.AuthorizationManagerException {
        if (hasAccessPublic(entityType, entityID))
            return true;
        if (user == null)
            return false;
        for (ACLEntry entry : entries)
            if (entry.isFor(entityType, entityID) && user.getID() != null && user.getID().equals(entry.getUserID()))
                return true;
        try {
            for (String groupID : user.getGroupIDs())
                if (hasAccessGroup(groupID, entityType, entityID))
                    return true;
        } catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
            throw new pt.bratevex.dif.exception.security.AuthorizationManagerException(e);
        }
        return false;
    }

    public boolean hasAccessGroup(String groupID, Entity entityType, String entityID) {
        Set<String> seen = new HashSet<String>();
        String current = groupID;
        while (current != null && seen.add(current)) {
            for (ACLEntry entry : entries)
                if (entry.isFor(entityType, entityID) && current.equals(entry.getGroupID()))
                    return true;
            IDIFGroup group = IdentityManagerStaticImpl.getInstance().getGroup(current);
            current = group == null ? null : group.getParentGroupID();
        }
        return false;
    }

    public boolean hasAccessPublic(Entity entityType, String entityID) {
        for (ACLEntry entry : entries)
            if (entry.isPublicAccess() && entry.isFor(entityType, entityID))
                return true;
        return false;
    }

    private boolean grant(ACLEntry entry) {
        for (ACLEntry existing : entries)
            if (existing.toString().equals(entry.toString()))
                return false;
        entries.add(entry);
        return true;
    }

    private boolean revoke(String groupID, String userID, boolean publicAccess, Entity entityType, String entityID) {
        boolean removed = false;
        for (ACLEntry entry : entries) {
            if (entry.isFor(entityType, entityID) && entry.isPublicAccess() == publicAccess
                    && (groupID == null ? entry.getGroupID() == null : groupID.equals(entry.getGroupID()))
                    && (userID == null ? entry.getUserID() == null : userID.equals(entry.getUserID()))) {
                entries.remove(entry);
                removed = true;
            }
        }
        return removed;
    }

    public boolean grantAccessToGroup(String groupID, Entity entityType, String entityID) {
        return grant(new ACLEntry(groupID, null, false, entityType, entityID, false));
    }

    public boolean grantAccessToGroup(String groupID, Entity entityType, String entityID, boolean isDefault) {
        return grant(new ACLEntry(groupID, null, false, entityType, entityID, isDefault));
    }

    public boolean grantDefaultAccessToGroup(String groupID, Entity entityType, String entityID) {
        return grantDefaultAccessToGroup(groupID, entityType, entityID, true);
    }

    public boolean grantDefaultAccessToGroup(String groupID, Entity entityType, String entityID, boolean isDefault) {
        return grant(new ACLEntry(groupID, null, false, entityType, entityID, isDefault));
    }

    public boolean grantAccessToUser(String userID, Entity entityType, String entityID) {
        return grant(new ACLEntry(null, userID, false, entityType, entityID, false));
    }

    public boolean grantAccessToPublic(Entity entityType, String entityID) {
        return grant(new ACLEntry(null, null, true, entityType, entityID, false));
    }

    public boolean revokeAccessFromGroup(String groupID, Entity entityType, String entityID) {
        return revoke(groupID, null, false, entityType, entityID);
    }

    public boolean revokeAccessFromUser(String userID, Entity entityType, String entityID) {
        return revoke(null, userID, false, entityType, entityID);
    }

    public boolean revokeAccessFromPublic(Entity entityType, String entityID) {
        return revoke(null, null, true, entityType, entityID);
    }

    public List<ACLEntry> findACLEntriesByGroup(String groupID) {
        List<ACLEntry> result = new ArrayList<ACLEntry>();
        for (ACLEntry entry : entries)
            if (groupID != null && groupID.equals(entry.getGroupID()))
                result.add(entry);
        return result;
    }

    public List<ACLEntry> findACLEntriesByUser(String userID) {
        List<ACLEntry> result = new ArrayList<ACLEntry>();
        for (ACLEntry entry : entries)
            if (userID != null && userID.equals(entry.getUserID()))
                result.add(entry);
        return result;
    }

    private List<ACLEntry> findByEntity(Entity entityType, String entityID) {
        List<ACLEntry> result = new ArrayList<ACLEntry>();
        for (ACLEntry entry : entries)
            if (entry.isFor(entityType, entityID))
                result.add(entry);
        return result;
    }

    public List<ACLEntry> findACLEntriesByApplication(String applicationID) {
        return findByEntity(Entity.APPLICATION, applicationID);
    }

    public List<ACLEntry> findACLEntriesByProvider(String providerID) {
        List<ACLEntry> result = new ArrayList<ACLEntry>();
        for (ACLEntry entry : entries)
            if (entry.getEntityType() != null && "PROVIDER".equals(entry.getEntityType().name()) && providerID != null
                    && providerID.equalsIgnoreCase(entry.getEntityID()))
                result.add(entry);
        return result;
    }

    public List<ACLEntry> findACLEntriesByService(String serviceID) {
        return findByEntity(Entity.SERVICE, serviceID);
    }

    public List<ACLEntry> findACLEntriesByStage(String stageID) {
        return findByEntity(Entity.STAGE, stageID);
    }

    /** Empties the access list. */
    public void clear() {
        entries.clear();
    }
}
