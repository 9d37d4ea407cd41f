package model.plugins.forum;

import java.sql.SQLException;

import model.dao.DaoHome;

/**
 * Abstract DAO for per-forum permission levels, read and written as one row keyed by forum ID.
 */
public abstract class ForumPermissionsHome extends DaoHome<ForumPermissionsData> 
{

	/**
	 * Each constant must equal an alias in the permission query, or that property is left
	 * unmapped.
	 */
	public final static String FIELD_ANNOUNCE = "Announce";
	public final static String FIELD_DELETE = "Delete";
	public final static String FIELD_EDIT = "Edit";
	public final static String FIELD_FORUM_NAME = "ForumName";
	public final static String FIELD_FORUMID = "ForumID";
	public final static String FIELD_POST = "Post";
	public final static String FIELD_READ = "Read";
	public final static String FIELD_REPLY = "Reply";
	public final static String FIELD_STICKY = "Sticky";
	public final static String FIELD_VIEW = "View";
	public final static String FIELD_VOTE = "Vote";
	/**
	 * Row type handed to the mapping helpers when loading permissions.
	 */
	protected final Class<ForumPermissionsData> DATA_OBJECT_CLASS = ForumPermissionsData.class; 
			
	/**
	 * Gets the loaded permissions of a forum.
	 * 
	 * @param forumID as primary key to query by
	 * @return the loaded permissions
	 * @throws SQLException
	 */
	public abstract ForumPermissionsData findPermissionsForum(int forumID) throws SQLException;
	
	/**
	 * Update a forum permissions in the persistent datasource.
	 * 
	 * @param forumID ID of the forum.
	 * @param view permission of the forum.
	 * @param read permission of the forum.
	 * @param post permission of the forum.
	 * @param reply permission of the forum.
	 * @param edit permission of the forum.
	 * @param delete permission of the forum.
	 * @param sticky permission of the forum.
	 * @param announce permission of the forum.
	 * @param vote permission of the forum.
	* @throws SQLException
	 */
	public abstract void updatePermissionsForum(int forumID, int view, int read, int post, int reply, int edit, int delete, int sticky, int announce, int vote) throws SQLException;
}
