/*
 * Reads and writes the permission columns of one forum row in the forums table over JDBC.
 * findPermissionsForum loads a row into a ForumPermissionsData, and updatePermissionsForum writes
 * all nine permission values at once. Each call opens its own connection from
 * DataUtil.getForumConnection and closes it before returning, and callers share the single
 * instance from getHome.
 */
package model.plugins.forum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.dao.DataUtil;

public class ForumPermissionsPostgreHome extends ForumPermissionsHome 
{
	/**
	 * Each alias matches a FIELD_ constant of ForumPermissionsHome, for example auth_view as View,
	 * so the row maps onto the data object by name.
	 */
	private final String Q_FIND_PREMISSIONS_FORUM = "SELECT forum_id as ForumID, " +
			"forum_name as ForumName, " +
			"auth_view as View, " +
			"auth_read as Read, " +
			"auth_post as Post, " +
			"auth_reply as Reply, " +
			"auth_edit as Edit, " +
			"auth_delete as Delete, " +
			"auth_sticky as Sticky, " +
			"auth_announce as Announce, " +
			"auth_vote as Vote " +
			"FROM phpbb_forums " +
			"WHERE forum_id = ?";
	
	private final String Q_UPDATE_PREMISSIONS_FORUM = "UPDATE phpbb_forums SET " +
			"auth_view = ?, " +
			"auth_read = ?, " +
			"auth_post = ?, " +
			"auth_reply = ?, " +
			"auth_edit = ?, " +
			"auth_delete = ?, " +
			"auth_sticky = ?, " +
			"auth_announce = ?, " +
			"auth_vote = ? " +
			"WHERE forum_id = ?";
	
	/**
	 * Created eagerly when the class loads, so getHome never returns null.
	 */
	private static ForumPermissionsPostgreHome instance = new ForumPermissionsPostgreHome();
	
	
	public static ForumPermissionsPostgreHome getHome() {
		
		return instance;
	}
	
	
	@Override
	public ForumPermissionsData findPermissionsForum(int forumID) throws SQLException 
	{
		ForumPermissionsData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_FIND_PREMISSIONS_FORUM);
			prepStat.setInt(1, forumID);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is read; when no forum has the ID, res stays null and null is
			// returned.
			if( resSet.next() )
			{
					res = curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}
		finally {
			// If getting the connection or preparing failed, prepStat or conn is still null;
			// catching Throwable swallows that close failure so the original exception still
			// propagates.
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		return res;
	}

	@Override
	public void updatePermissionsForum(int forumID, int view, int read, int post, int reply, int edit, int delete, int sticky, int announce, int vote) throws SQLException 
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_UPDATE_PREMISSIONS_FORUM);
			prepStat.setInt(1, view);
			prepStat.setInt(2, read);
			prepStat.setInt(3, post);
			prepStat.setInt(4, reply);
			prepStat.setInt(5, edit);
			prepStat.setInt(6, delete);
			prepStat.setInt(7, sticky);
			prepStat.setInt(8, announce);
			prepStat.setInt(9, vote);
			// The forum ID goes last because its placeholder sits in the WHERE clause after the
			// nine SET values.
			prepStat.setInt(10, forumID);
			// An ID with no matching row updates nothing and raises no error.
			prepStat.execute();
		}
		finally {
			try { prepStat.close(); } catch(Throwable ex) {};
			try { conn.close(); } catch(Throwable ex) {};
		}
		

	}
}
