/*
 * Counts, lists, finds, inserts, updates and deletes forums in the forums table over JDBC. Reads
 * join each forum with its category row and map the aliased columns, which match ForumHome's
 * FIELD_ constants, into ForumData. Every public method opens its own connection from
 * DataUtil.getForumConnection and closes it in a finally block, so no transaction spans two calls.
 * insertForum first asks getNextForumID for MAX(forum_id) + 1 on a separate connection, then
 * inserts the new row with that ID.
 */
package model.plugins.forum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;

import util.sql.OrderByClause;

public class ForumPostgreHome extends ForumHome 
{
	private final String Q_COUNT_ALL_FORUMS = "SELECT count(*) from phpbb_forums";
	
	/**
	 * Matches forum_name exactly, unlike the LIKE used in Q_FIND_FORUMS_WITH_NAME.
	 */
	private final String Q_COUNT_FORUMS_BY_NAME = "SELECT count(*) from phpbb_forums where forum_name = ?";
	
	/**
	 * The inner join on cat_id leaves out any forum whose cat_id has no row in the categories
	 * table.
	 */
	private final String Q_FIND_ALL_FORUMS = "SELECT a.forum_id as ForumID, " +
			"a.forum_name as ForumName, " +
			"a.forum_desc as ForumDescription, " +
			"a.cat_id as ForumCategoryID, " +
			"b.cat_title as ForumCategory, " +
			"a.forum_status as ForumStatus " +
			"FROM phpbb_forums AS a, " +
			"phpbb_categories AS b " +
			"WHERE a.cat_id = b.cat_id";
	
	private final String Q_FIND_FORUM_BY_ID = "SELECT a.forum_id as ForumID, " +
			"a.forum_name as ForumName, " +
			"a.forum_desc as ForumDescription, " +
			"a.cat_id as ForumCategoryID, " +
			"b.cat_title as ForumCategory, " +
			"a.forum_status as ForumStatus " +
			"FROM phpbb_forums AS a, " +
			"phpbb_categories AS b " +
			"WHERE a.cat_id = b.cat_id " +
			"AND a.forum_id = ?";
	
	/**
	 * With LIKE, % and _ in the argument act as wildcards; a name without them matches only that
	 * exact name.
	 */
	private final String Q_FIND_FORUMS_WITH_NAME = "SELECT a.forum_id as ForumID, " +
			"a.forum_name as ForumName, " +
			"a.forum_desc as ForumDescription, " +
			"a.cat_id as ForumCategoryID, " +
			"b.cat_title as ForumCategory, " +
			"a.forum_status as ForumStatus " +
			"FROM phpbb_forums AS a, " +
			"phpbb_categories AS b " +
			"WHERE a.cat_id = b.cat_id " +
			"AND a.forum_name like ?";
	
	/**
	 * forum_id is supplied by the caller here rather than generated by the database.
	 */
	private final String Q_INSERT_FORUM = "INSERT INTO phpbb_forums(forum_id, forum_name, forum_desc, cat_id, forum_status) " +
			"VALUES( ?, ?, ?, ?, ? )";
	
	private final String Q_UPDATE_FORUM = "UPDATE phpbb_forums SET forum_name = ?, forum_desc = ?, cat_id = ?, forum_status = ? " +
			"WHERE forum_id = ?"; 
	
	private final String Q_DELETE_FORUM = "DELETE FROM phpbb_forums WHERE forum_id = ?";
	
	/**
	 * Example: with forum IDs 1, 2 and 5 this yields 6. On an empty table MAX is NULL, and getInt
	 * reads SQL NULL as 0.
	 */
	private final String Q_GET_NEXT_FORUM_ID = "SELECT MAX(forum_id) + 1 from phpbb_forums";
	
	/**
	 * Shared instance created at class load and handed out by getHome.
	 */
	private static ForumPostgreHome instance = new ForumPostgreHome();
	
	
	
	public static ForumPostgreHome getHome() {
		
		return instance;
	}
	
	
	
	@Override
	public int countAllForums() throws SQLException 
	{
		int res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_COUNT_ALL_FORUMS);
			ResultSet resSet = prepStat.executeQuery();
			// count(*) always returns one row, even for an empty table, so res holds the real
			// count.
			if(resSet.next()) {
				res = resSet.getInt(1);
			}
		}
		finally {
			// Close failures, including the NullPointerException when the statement or connection
			// was never created, are swallowed so they cannot replace an exception thrown in the
			// try.
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}
	
	
	@Override
	public int countForumsByName(String name) throws SQLException 
	{
		int res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_COUNT_FORUMS_BY_NAME);
			prepStat.setString(1, name);
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next()) {
				res = resSet.getInt(1);
			}
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}
	
	
	@Override
	public ArrayList<ForumData> findAllForums() throws SQLException 
	{
		ArrayList<ForumData> res = new ArrayList<ForumData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL_FORUMS);
			ResultSet resSet = prepStat.executeQuery();
			// Replaces the empty list with the one the inherited curListRowsData builds from all
			// rows.
			res = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}

	@Override
	public ArrayList<ForumData> findAllForums(OrderByClause orderField) throws SQLException {
		ArrayList<ForumData> res = new ArrayList<ForumData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			String query = Q_FIND_ALL_FORUMS;
			// A null clause runs the base query unchanged; otherwise the text returned by
			// orderField.prepareQuery is prepared instead.
			if(orderField != null)
				query = orderField.prepareQuery(query);
			
			prepStat = conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			res = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}
	
	
	@Override
	public ForumData findForumByID(int forumID) throws SQLException 
	{
		ForumData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_FIND_FORUM_BY_ID);
			prepStat.setInt(1, forumID);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped; an unknown ID returns null.
			if( resSet.next() )
			{
				res = curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}

	@Override
	public ArrayList<ForumData> findForumsWithName(String forumName)
			throws SQLException 
	{
		ArrayList<ForumData> res = new ArrayList<ForumData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_FIND_FORUMS_WITH_NAME);
			prepStat.setString(1, forumName);
			ResultSet resSet = prepStat.executeQuery();
			// Rows are mapped one at a time, so no match yields an empty list, not null.
			while( resSet.next() )
			{
				res.add(curRowData(resSet, DATA_OBJECT_CLASS));
			}
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}

	@Override
	public int insertForum(String forumName, String forumDescription,
			int forumCategoryID, int status) throws SQLException 
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		int forumID = 0;
		
		try {
			// Runs before this method's connection is opened and uses its own; if it throws,
			// nothing is inserted and the finally block only meets null handles.
			forumID = this.getNextForumID();
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_INSERT_FORUM);
			// Parameter order follows the column list of Q_INSERT_FORUM: ID, name, description,
			// category, status.
			prepStat.setInt(1, forumID);
			prepStat.setString(2, forumName);
			prepStat.setString(3, forumDescription);
			prepStat.setInt(4, forumCategoryID);
			prepStat.setInt(5, status);
			prepStat.execute();
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		// The returned ID is the one computed before the insert, not read back from the database.
		return forumID;
	}

	@Override
	public void updateForum(int forumID, String forumName,
			String forumDescription, int forumCategoryID, int status)
			throws SQLException 
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_UPDATE_FORUM);
			prepStat.setString(1, forumName);
			prepStat.setString(2, forumDescription);
			prepStat.setInt(3, forumCategoryID);
			prepStat.setInt(4, status);
			// forumID fills the WHERE placeholder, after the four SET values.
			prepStat.setInt(5, forumID);
			prepStat.execute();
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
	}

	@Override
	public void deleteForum(int forumID) throws SQLException {
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_DELETE_FORUM);
			prepStat.setInt(1, forumID);
			// Deleting an ID that does not exist removes nothing and raises no error.
			prepStat.execute();
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
	}
	
	
	private int getNextForumID() throws SQLException
	{
		int res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_GET_NEXT_FORUM_ID);
			ResultSet resSet = prepStat.executeQuery();
			// Throws only when no row comes back; a NULL maximum still arrives here as a row.
			if(resSet.next())
				res = resSet.getInt(1);
			else
				throw new SQLException("Error getting next forumID");
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}
}
