/*
 * Stores and queries forum groups in the PostgreSQL phpbb_groups table through one shared instance
 * returned by getHome. Each public method gets a connection from DataUtil.getForumConnection, runs
 * a single prepared statement and closes statement and connection in a finally block, swallowing
 * any error from closing. insertGroup obtains the id from the group sequence via getNextID and
 * returns it; the lookups alias columns to the FIELD_ constants and hand the result set to the
 * inherited row helpers with ForumGroupData as the target class.
 */
package model.plugins.forum;

public class ForumGroupPostgreHome extends ForumGroupHome {

    private final String Q_INSERT_GROUPS = "insert into phpbb_groups (group_id, group_type, group_name, group_description, group_moderator, group_single_user) VALUES (?, ?, ?, ?, ?, ? )";
    private final String Q_DELETE_GROUPS = "delete from phpbb_groups where group_id = ? ";
    private final String Q_GET_ALL_GROUPS = "select group_id as " + FIELD_GROUPID + ", group_type as " +
                            FIELD_GROUP_TYPE + ", group_name as " + FIELD_GROUP_NAME + ", group_description as " + FIELD_GROUP_DESCRIPTION + ", group_moderator as " +
                            FIELD_GROUP_MODERATOR + ", group_single_user as " + FIELD_GROUP_SINGLE_USER + " from phpbb_groups";
    /**
     * Ordered by group_id, so groups sharing a name come back lowest id first. A null name binds
     * SQL NULL, and group_name = NULL matches no row.
     */
    private final String Q_GET_GROUPS_BY_GROUP_NAME = "select group_id as " + FIELD_GROUPID + ", group_type as " +
                            FIELD_GROUP_TYPE + ", group_name as " + FIELD_GROUP_NAME + ", group_description as " + FIELD_GROUP_DESCRIPTION + ", group_moderator as " +
                            FIELD_GROUP_MODERATOR + ", group_single_user as " + FIELD_GROUP_SINGLE_USER + " from phpbb_groups where group_name = ? order by group_id";
    /**
     * findGroupByID reads only the first row this returns, so the ORDER BY decides which one is
     * kept if several rows share an id.
     */
    private final String Q_GET_GROUP_BY_ID = "select group_id as " + FIELD_GROUPID + ", group_type as " +
                            FIELD_GROUP_TYPE + ", group_name as " + FIELD_GROUP_NAME + ", group_description as " + FIELD_GROUP_DESCRIPTION + ", group_moderator as " +
                            FIELD_GROUP_MODERATOR + ", group_single_user as " + FIELD_GROUP_SINGLE_USER + " from phpbb_groups where group_id = ? order by group_id";
    /**
     * Each nextval call consumes a value, even if the insert that uses it later fails.
     */
    private final String Q_GET_NEXT_ID = "SELECT nextval('phpbb_groups_id_seq')";

    private static ForumGroupPostgreHome instance = new ForumGroupPostgreHome();
    
    public static ForumGroupPostgreHome getHome() {
        return instance;
    }

    public int insertGroup(int groupType, String groupName, String groupDescription, int groupModerator, int groupSingleUser) throws java.sql.SQLException {
        
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;
        int groupID = 0;

        try {
            // This connection is opened before getNextID runs, which opens a second one of its
            // own, so an insert briefly holds two connections.
            conn = model.dao.DataUtil.getForumConnection();

            groupID = this.getNextID();

            prepStat = conn.prepareStatement(this.Q_INSERT_GROUPS);
            prepStat.setInt(1, groupID);
            // Parameters bind in the column order of Q_INSERT_GROUPS; group_moderator and
            // group_single_user are bound as ints.
            prepStat.setInt(2 ,groupType);
            prepStat.setString(3, groupName);
            prepStat.setString(4, groupDescription);
            prepStat.setInt(5, groupModerator);
            prepStat.setInt(6, groupSingleUser);

            prepStat.execute();
    
        } finally {
        	// A null prepStat or conn, left when an earlier step threw, causes a
        	// NullPointerException that is caught here, so the original SQLException reaches the
        	// caller.
        	try { prepStat.close(); } catch ( Throwable t ) { }
        	try { conn.close(); } catch ( Throwable t ) { }
        }

        return groupID;
    }

    public void deleteGroup(int groupID) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();

            prepStat = conn.prepareStatement(this.Q_DELETE_GROUPS);
            prepStat.setInt(1, groupID);
            
            prepStat.execute();
    
        } finally {
        	try { prepStat.close(); } catch ( Throwable t ) { }
        	try { conn.close(); } catch ( Throwable t ) { }
        }

        return;  
    }
 
    public java.util.ArrayList<model.plugins.forum.ForumGroupData> findGroupByName(String groupName) throws java.sql.SQLException {
    	
        java.util.ArrayList<model.plugins.forum.ForumGroupData> res = new java.util.ArrayList<model.plugins.forum.ForumGroupData>();
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;
    	
        try {
        	conn = model.dao.DataUtil.getForumConnection();
	    	prepStat = conn.prepareStatement(this.Q_GET_GROUPS_BY_GROUP_NAME);
    	    prepStat.setString(1, groupName);
    	    
    	    java.sql.ResultSet resSet = prepStat.executeQuery();
    	    res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
    	    
        } finally {
       		try { prepStat.close(); } catch ( Throwable t ) { }
       		try { conn.close(); } catch ( Throwable t ) { }
        }
    	
    	return res;
    }

    public ForumGroupData findGroupByID(int groupID) throws java.sql.SQLException {
    	
        ForumGroupData res = null;
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;
    	
        try {
        	conn = model.dao.DataUtil.getForumConnection();
        	prepStat = conn.prepareStatement(this.Q_GET_GROUP_BY_ID);
        	prepStat.setInt(1, groupID);
    	    
    	    java.sql.ResultSet resSet = prepStat.executeQuery();
    	    if (resSet.next()) {
    	    	// Without a matching row res stays null, so callers must check for null rather
    	    	// than catch an exception.
    	    	res = this.curRowData(resSet, this.DATA_OBJECT_CLASS);
    	    } 

        } finally {
       		try { prepStat.close(); } catch ( Throwable t ) { }
       		try { conn.close(); } catch ( Throwable t ) { }
        }
    	
    	return res;
    }

    private int getNextID() throws java.sql.SQLException {
    	
        int res = 0;
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
	    	conn = model.dao.DataUtil.getForumConnection();
	    	prepStat = conn.prepareStatement(this.Q_GET_NEXT_ID);
	    	java.sql.ResultSet resSet = prepStat.executeQuery();

	    	if (resSet.next()) {
	    		res = resSet.getInt(1);
	    	} else {
	    		// A nextval query normally returns one row; if none comes back, failing here stops
	    		// 0 from being returned as an id.
	    		throw new java.sql.SQLException("Error getting id");
	    	}
	
        } finally {
        	try { prepStat.close(); } catch ( Throwable t ) { }
       		try { conn.close(); } catch ( Throwable t ) { }
        }
    	
    	return res;
    }

}
