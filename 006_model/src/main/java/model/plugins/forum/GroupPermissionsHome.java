/*
 * Declares the data access contract for the permission flags a forum group holds on each forum,
 * along with the column alias names that implementations give their query results. A read returns
 * every row of one group, and two writers take a group, a forum and ten integer flags: one creates
 * a row and one changes an existing row. Subclasses supply the SQL.
 */
package model.plugins.forum;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

/**
 * DAO of the permissions a forum group has on each forum.
 */
public abstract class GroupPermissionsHome extends DaoHome<GroupPermissionsData> {

    /**
     * Each FIELD_ constant is the alias the Postgres select gives one column, so the names here
     * and in GroupPermissionsData's mapping must stay in step.
     */
    public static final String FIELD_GROUPID = "GroupID";

    public static final String FIELD_FORUMID = "ForumID";

    public static final String FIELD_AUTH_VIEW = "AuthView";

    public static final String FIELD_AUTH_READ = "AuthRead";

    public static final String FIELD_AUTH_POST = "AuthPost";

    public static final String FIELD_AUTH_REPLY = "AuthReply";

    public static final String FIELD_AUTH_EDIT = "AuthEdit";

    public static final String FIELD_AUTH_DELETE = "AuthDelete";

    public static final String FIELD_AUTH_STICKY = "AuthSticky";

    public static final String FIELD_AUTH_ANNOUNCE = "AuthAnnounce";

    public static final String FIELD_AUTH_VOTE = "AuthVote";

    public static final String FIELD_AUTH_MOD = "AuthMod";

    /**
     * Passed to the inherited row-listing method so that each result row becomes a
     * GroupPermissionsData.
     */
    protected final Class<GroupPermissionsData> DATA_OBJECT_CLASS = GroupPermissionsData.class;

    public abstract ArrayList<GroupPermissionsData> findGroupPermissions(int groupID) throws SQLException;

    /**
     * Creates the row for the pair (groupID, forumID); the update method below changes the flags
     * of a row that already exists.
     */
    public abstract void establishesGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit,
            int delete, int sticky, int announce, int vote, int moderatorStatus) throws SQLException;

    public abstract void updateGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit,
            int delete, int sticky, int announce, int vote, int moderatorStatus) throws SQLException;

}
