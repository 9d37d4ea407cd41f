/*
 * Stores forum user-to-group links in phpbb_user_group on PostgreSQL. Links are added by explicit
 * group id or by group name, removed for one user and group name or for a whole username, and read
 * back as ForumUserGroupData through the inherited row helpers. Queries that take a username
 * resolve the user id with a subquery on phpbb_users. Each method obtains its own connection from
 * DataUtil and closes statement and connection in finally, ignoring any error from close.
 */
package model.plugins.forum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;

public class ForumUserGroupPostgreHome extends ForumUserGroupHome {
    
    /**
     * Has no duplicate check, so linking the same user and group twice adds a second row unless
     * the database refuses it; user_pending is the literal '0'.
     */
    private final String Q_INSERT_USER_GROUP = "insert into phpbb_user_group (group_id, user_id, user_pending) VALUES (?, ?, '0')";
    
    /**
     * The first select yields one row per group bearing that name. EXCEPT removes the groups the
     * user already belongs to, whatever their user_pending value, so repeating the call inserts
     * nothing. An unknown group name also inserts nothing.
     */
    private final String Q_INSERT_USERGROUP_BY_GROUP_NAME = " insert into phpbb_user_group (group_id, user_id, user_pending) "
                                            + " select group_id, ? , 0 "
                                            + "from phpbb_groups where group_name = ? "
                                            + "except select group_id, ? , 0 " 
                                            + " from phpbb_user_group "
                                            + " where user_id = ?";
    
    /**
     * Removes every group link of the user with that username; an unknown username makes the
     * subquery NULL, which matches no row.
     */
    private final String Q_DELETE_USER_GROUP = "delete from phpbb_user_group "
                                             + "where user_id = (select user_id " 
                                                              + "from phpbb_users "
                                                              + "where username = ?)";
    
    /**
     * Removes only the links to groups carrying the given name; an unknown name deletes nothing.
     */
    private final String Q_DELETE_USERGROUP_BY_GROUP_NAME = "delete from phpbb_user_group where user_id = ? and group_id in "
                                                + "( select group_id from phpbb_groups where group_name = ?)";
    
    /**
     * The aliases are spelled like the FIELD_USERID and FIELD_GROUPID values; an unknown username
     * yields no rows.
     */
    private final String Q_GET_USER_GROUPS = "select a.user_id as UserID, a.group_id as GroupID from phpbb_user_group as a "
                                                + "where a.user_id = (select user_id from phpbb_users where username = ?)";
    
    /**
     * Joins links with users and groups and keeps only groups whose group_single_user is '1', the
     * user's individual group.
     */
    private final String Q_GET_INDIVIDUAL_USER_GROUP = "select a.user_id as UserID, a.group_id as GroupID from phpbb_user_group as a, phpbb_users as b, phpbb_groups as c "
                                                    +"where a.user_id = b.user_id and b.username = ? and c.group_id = a.group_id and group_single_user = '1'";
    
    
    private static ForumUserGroupPostgreHome instance = new ForumUserGroupPostgreHome();
    
    public static ForumUserGroupPostgreHome getHome()
    {
        return instance;
    }

    @Override
    public void establishesUserGroupRelation(int userID, int groupID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_INSERT_USER_GROUP);
            prepStat.setInt(1, groupID);
            prepStat.setInt(2, userID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }
    }

    @Override
    public void establishesUserGroupRelation(int userID, String groupName) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_INSERT_USERGROUP_BY_GROUP_NAME);
            prepStat.setInt(1, userID);
            prepStat.setString(2, groupName);
            // Parameters 3 and 4 both bind the user id, for the EXCEPT branch's select list and
            // its WHERE clause.
            prepStat.setInt(3, userID);
            prepStat.setInt(4, userID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }        
    }

    /**
     * Deletes all of the user's memberships, including the single-user group link.
     */
    @Override
    public void deleteUserGroupsRelation(String username) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_DELETE_USER_GROUP);
            prepStat.setString(1, username);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }              
    }

    
    @Override
    public void deleteUserGroupsRelation(int userID, String groupName) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_DELETE_USERGROUP_BY_GROUP_NAME);
            prepStat.setInt(1, userID);
            prepStat.setString(2, groupName);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }      
    }

    
    
    @Override
    public ArrayList<ForumUserGroupData> getUserGroupsRelation(String username) throws SQLException 
    {
        ArrayList<ForumUserGroupData> res = new ArrayList<>();
        Connection conn = null;
        PreparedStatement prepStat = null;       
        try
        {            
            conn = DataUtil.getForumConnection();    
            prepStat = conn.prepareStatement(Q_GET_USER_GROUPS);                                          
            prepStat.setString(1, username);
            ResultSet resSet = prepStat.executeQuery();
            // Rows are mapped to ForumUserGroupData by curListRowsData, using the class token
            // declared in ForumUserGroupHome.
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);                                       
        } 
        finally 
        {
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}                
        }
        return res;        
    }

    /**
     * Maps only the first matching row and returns null when the username is unknown or the user
     * has no single-user group.
     */
    @Override
    public ForumUserGroupData getIndividualUserGroup(String username) throws SQLException 
    {
        ForumUserGroupData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;       
        try
        {            
            conn = DataUtil.getForumConnection();    
            prepStat = conn.prepareStatement(Q_GET_INDIVIDUAL_USER_GROUP);                                          
            prepStat.setString(1, username);
            ResultSet resSet = prepStat.executeQuery();
            if(resSet.next())
                res = curRowData(resSet, DATA_OBJECT_CLASS);               
        } 
        finally 
        {
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}                
        }
        return res;        
    }

}
