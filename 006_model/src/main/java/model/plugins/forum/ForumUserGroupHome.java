/*
 * Declares the user-to-group operations a forum backend must supply, as a DaoHome of
 * ForumUserGroupData: linking a user to a group by id or by name, unlinking by group name or all
 * of a username's links, and reading a user's links or single-user group.
 */
package model.plugins.forum;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class ForumUserGroupHome extends DaoHome<ForumUserGroupData> {
    public static final String FIELD_GROUPID = "GroupID";
    public static final String FIELD_USERID = "UserID";
    /**
     * Class token that subclasses hand to the DaoHome row helpers to build ForumUserGroupData
     * objects.
     */
    protected final Class<ForumUserGroupData> DATA_OBJECT_CLASS = ForumUserGroupData.class;
    
    public abstract void establishesUserGroupRelation(int userID, int groupID) throws SQLException;
    public abstract void establishesUserGroupRelation(int userID, String groupName) throws SQLException;
    public abstract void deleteUserGroupsRelation(int userID, String groupName) throws SQLException;
    public abstract void deleteUserGroupsRelation(String username) throws SQLException;
    public abstract ArrayList<ForumUserGroupData> getUserGroupsRelation(String username) throws SQLException;
    public abstract ForumUserGroupData getIndividualUserGroup(String username) throws SQLException;

    
}
