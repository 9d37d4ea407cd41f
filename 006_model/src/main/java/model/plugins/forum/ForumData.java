/*
 * Holds one forum's fields as plain strings, each null until set, with no checks in its getters
 * and setters.
 */
package model.plugins.forum;

public class ForumData extends model.dao.ObjectData {

    /**
     * The id fields are strings here even though the category home methods take and return int
     * ids, so callers convert between the two.
     */
    private String forumID = null;
    private String forumName = null;
    private String forumDescription = null;
    private String forumCategoryID = null;
    /**
     * forumCategory is held apart from forumCategoryID; the two are set independently and nothing
     * keeps them consistent.
     */
    private String forumCategory = null;
    private String forumStatus = null;

    public String getForumCategory() {
        return this.forumCategory;
    }
    
    public void setForumCategory(String category) {
        this.forumCategory = category;
    }

    public String getForumCategoryID() {
        return this.forumCategoryID;
    }
    
    public void setForumCategoryID(String categoryID) {
        this.forumCategoryID = categoryID;
    }

    public String getForumDescription() {
        return this.forumDescription;
    }
    
    public void setForumDescription(String description) {
        this.forumDescription = description;
    }

    public String getForumID() {
        return this.forumID;
    }
    
    public void setForumID(String forumID) {
        this.forumID = forumID;
    }

    public String getForumName() {
        return this.forumName;
    }
    
    public void setForumName(String name) {
        this.forumName = name;
    }

    public String getForumStatus() {
        return this.forumStatus;
    }
    
    public void setForumStatus(String status) {
        this.forumStatus = status;
    }
}
