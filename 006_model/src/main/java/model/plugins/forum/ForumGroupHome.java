/*
 * Defines the contract for storing forum groups, with column label constants that implementations
 * alias their SELECT columns to so result rows map onto ForumGroupData fields.
 */
package model.plugins.forum;

import model.dao.DaoHome;

public abstract class ForumGroupHome  extends DaoHome<ForumGroupData> {

    public static final String FIELD_GROUP_DESCRIPTION = "GroupDescription";
    public static final String FIELD_GROUP_MODERATOR = "GroupModerator";
    public static final String FIELD_GROUP_NAME = "GroupName";
    public static final String FIELD_GROUP_SINGLE_USER = "GroupSingleUser";
    public static final String FIELD_GROUP_TYPE = "GroupType";
    public static final String FIELD_GROUPID = "GroupID";

    /**
     * Passed by implementations to the inherited row-mapping helpers.
     */
    protected final Class<model.plugins.forum.ForumGroupData> DATA_OBJECT_CLASS = model.plugins.forum.ForumGroupData.class;

    public abstract int insertGroup(int groupType, String groupName, String groupDescription, int groupModerator, int groupSingleUser) throws java.sql.SQLException;

    public abstract void deleteGroup(int groupID) throws java.sql.SQLException;

     /**
      * Returns a list since several groups may share a name, whereas findGroupByID yields at most
      * one object.
      */
     public abstract java.util.ArrayList<ForumGroupData> findGroupByName(String groupName) throws java.sql.SQLException;

     public abstract ForumGroupData findGroupByID(int groupID) throws java.sql.SQLException;
  
}
