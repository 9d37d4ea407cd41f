/* Stand-in for the maker's web framework (pt.bratevex.dif): ACLEntry. */
package pt.bratevex.dif.controller.security.objects;

import pt.bratevex.dif.dem.Entity;

/** One access grant: to a group, a user or the public, on an entity (application, service, stage...). */
public class ACLEntry {

    private String groupID;

    private String userID;

    private boolean publicAccess;

    private Entity entityType;

    private String entityID;

    private boolean defaultEntry;

    public ACLEntry() {
    }

    public ACLEntry(String groupID, String userID, boolean publicAccess, Entity entityType, String entityID, boolean defaultEntry) {
        this.groupID = groupID;
        this.userID = userID;
        this.publicAccess = publicAccess;
        this.entityType = entityType;
        this.entityID = entityID;
        this.defaultEntry = defaultEntry;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isPublicAccess() {
        return publicAccess;
    }

    public void setPublicAccess(boolean publicAccess) {
        this.publicAccess = publicAccess;
    }

    public Entity getEntityType() {
        return entityType;
    }

    public void setEntityType(Entity entityType) {
        this.entityType = entityType;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public boolean isDefault() {
        return defaultEntry;
    }

    public void setDefault(boolean defaultEntry) {
        this.defaultEntry = defaultEntry;
    }

    /** Whether this entry is about the given entity. */
    public boolean isFor(Entity entityType, String entityID) {
        return this.entityType == entityType && this.entityID != null && this.entityID.equalsIgnoreCase(entityID);
    }

    @Override
    public String toString() {
        return "ACLEntry[" + (publicAccess ? "public" : groupID != null ? "group " + groupID : "user " + userID) + " -> " + entityType
                + " " + entityID + "]";
    }
}
