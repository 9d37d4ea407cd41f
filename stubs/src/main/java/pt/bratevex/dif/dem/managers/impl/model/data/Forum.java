/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a forum, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class Forum {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private String entityType;
    private String entityID;
    private String title;
    private String creatorUserID;

    /** The type of the entity the forum belongs to. */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /** The id of the entity the forum belongs to. */
    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatorUserID() {
        return creatorUserID;
    }

    public void setCreatorUserID(String creatorUserID) {
        this.creatorUserID = creatorUserID;
    }

}
