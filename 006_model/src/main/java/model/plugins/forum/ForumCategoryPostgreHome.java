/*
 * Stores and reads forum categories in a PostgreSQL phpbb_categories table through a single shared
 * instance. Each public method opens a connection from DataUtil.getForumConnection, runs one
 * prepared statement and closes both in a finally block. Inserting first draws a new id from the
 * category sequence in a separate round trip, then writes the row with that id and returns it to
 * the caller.
 */
package model.plugins.forum;

public class ForumCategoryPostgreHome extends ForumCategoryHome{

    private final String Q_INSERT_FORUM_CATEGORY = "INSERT INTO phpbb_categories(cat_id, cat_title) VALUES( ?, ? )";
    private final String Q_DELETE_FORUM_CATEGORY = "DELETE FROM phpbb_categories WHERE cat_id = ?";
    /**
     * Aliases the columns to the FIELD_ constants, so the result set labels match the names
     * declared in ForumCategoryHome.
     */
    private final String Q_FIND_ALL_FORUM_CATEGORIES = "SELECT cat_id as " + FIELD_CATEGORYID + ", cat_title as "+ FIELD_CATEGORY_NAME +" FROM phpbb_categories";
    /**
     * nextval advances the sequence on every call, so two callers never get the same id, and a
     * drawn id is not given back if the later insert fails.
     */
    private final String Q_GET_NEXT_ID = "SELECT nextval('phpbb_categories_id_seq')";

    private static ForumCategoryPostgreHome instance = new ForumCategoryPostgreHome();
    
    public static ForumCategoryPostgreHome getHome() {
        return instance;
    }

    public int insertForumCategory(String categoryName) throws java.sql.SQLException {
    	
    	java.sql.Connection conn = null;
    	java.sql.PreparedStatement prepStat = null;
    	int categoryID = 0;

    	try {
    		// The id comes from getNextID, which uses and closes its own connection before this
    		// method opens one.
    		categoryID = this.getNextID();
    		
    		conn = model.dao.DataUtil.getForumConnection();
    		prepStat = conn.prepareStatement(this.Q_INSERT_FORUM_CATEGORY);
    		prepStat.setInt(1, categoryID);
    		prepStat.setString(2, categoryName);
    		prepStat.execute();
    	} finally {
    		// If getting the connection or statement failed, the variable is still null; the
    		// resulting NullPointerException is swallowed here so the original SQLException still
    		// propagates.
    		try { prepStat.close(); } catch (Throwable e ) {}
    		try { conn.close(); } catch (Throwable e ) {}
    	}
    	
        return categoryID;
        
    }
    
    public void deleteForumCategory(int categoryID) throws java.sql.SQLException {
    	java.sql.Connection conn = null;
    	java.sql.PreparedStatement prepStat = null;

    	try {
    		conn = model.dao.DataUtil.getForumConnection();
    		prepStat = conn.prepareStatement(this.Q_DELETE_FORUM_CATEGORY);
    		prepStat.setInt(1, categoryID);
    		prepStat.execute();
    	} finally {
    		try { prepStat.close(); } catch (Throwable e ) {}
    		try { conn.close(); } catch (Throwable e ) {}
    	}
    	
    }

    public java.util.ArrayList<model.plugins.forum.ForumCategoryData> findAllForumCategories() throws java.sql.SQLException {

        java.util.ArrayList<model.plugins.forum.ForumCategoryData> res = new java.util.ArrayList<model.plugins.forum.ForumCategoryData>();
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
	    	conn = model.dao.DataUtil.getForumConnection();

	    	prepStat = conn.prepareStatement(this.Q_FIND_ALL_FORUM_CATEGORIES);
	
	    	java.sql.ResultSet resSet = prepStat.executeQuery();
	    	res = curListRowsData(resSet,this.DATA_OBJECT_CLASS);
        } finally {
    		try { prepStat.close(); } catch (Throwable e ) {}
    		try { conn.close(); } catch (Throwable e ) {}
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
	    		throw new java.sql.SQLException("Error getting id");
	    	}
    	} finally {
    		try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}
    	}
    	return res;
    }

}
