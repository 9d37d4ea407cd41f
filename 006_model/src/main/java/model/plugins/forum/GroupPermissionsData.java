/*
 * Carries one group's permission flags on one forum, as returned in the list from
 * FORUMFactory.findGroupPermissions; the fields follow the order of the flag arguments of
 * establishesGroupPermissions and updateGroupPermissions, with authMod in the moderatorStatus
 * position.
 */
package model.plugins.forum;

/**
 * Holds one phpbb_auth_access row: a group's permission flags on a forum (columns aliased to the GroupPermissionsHome FIELD_ names); all fields are Strings and start null.
 */
public class GroupPermissionsData extends model.dao.ObjectData {

    /**
     * groupID and forumID hold as text the two int ids that establishesGroupPermissions takes
     * first.
     */
    private String groupID = null;
    private String forumID = null;
    /**
     * Each auth field is a String while the factory writes these flags as ints, so callers parse
     * before comparing numbers, for example Integer.parseInt(getAuthView()); a null field makes
     * parseInt throw NumberFormatException.
     */
    private String authView = null;
    private String authRead = null;
    private String authPost = null;
    private String authReply = null;
    private String authEdit = null;
    private String authDelete = null;
    private String authSticky = null;
    private String authAnnounce = null;
    private String authVote = null;
    /**
     * authMod pairs with the moderatorStatus argument, the one flag that the forum-level list of
     * updateForumPremissions lacks.
     */
    private String authMod = null;

    public String getGroupID() {
        return this.groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getForumID() {
        return this.forumID;
    }

    public void setForumID(String forumID) {
        this.forumID = forumID;
    }

    public String getAuthView() {
        return this.authView;
    }

    public void setAuthView(String authView) {
        this.authView = authView;
    }

    public String getAuthRead() {
        return this.authRead;
    }

    public void setAuthRead(String authRead) {
        this.authRead = authRead;
    }

    public String getAuthPost() {
        return this.authPost;
    }

    public void setAuthPost(String authPost) {
        this.authPost = authPost;
    }

    public String getAuthReply() {
        return this.authReply;
    }

    public void setAuthReply(String authReply) {
        this.authReply = authReply;
    }

    public String getAuthEdit() {
        return this.authEdit;
    }

    public void setAuthEdit(String authEdit) {
        this.authEdit = authEdit;
    }

    public String getAuthDelete() {
        return this.authDelete;
    }

    public void setAuthDelete(String authDelete) {
        this.authDelete = authDelete;
    }

    public String getAuthSticky() {
        return this.authSticky;
    }

    public void setAuthSticky(String authSticky) {
        this.authSticky = authSticky;
    }

    public String getAuthAnnounce() {
        return this.authAnnounce;
    }

    public void setAuthAnnounce(String authAnnounce) {
        this.authAnnounce = authAnnounce;
    }

    public String getAuthVote() {
        return this.authVote;
    }

    public void setAuthVote(String authVote) {
        this.authVote = authVote;
    }

    public String getAuthMod() {
        return this.authMod;
    }

    public void setAuthMod(String authMod) {
        this.authMod = authMod;
    }

}
