package model.plugins.forum;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * Abstract DAO for forums; the FIELD_ constants are the column aliases each query must return so
 * rows map onto ForumData properties.
 */
public abstract class ForumHome extends DaoHome<ForumData> 
{

	/**
	 * Changing any of these strings breaks the mapping unless every query alias is renamed with
	 * it.
	 */
	public final static String FIELD_FORUM_CATEGORY = "ForumCategory";
	public final static String FIELD_FORUM_CATEGORYID = "ForumCategoryID";
	public final static String FIELD_FORUM_DESCRIPTION = "ForumDescription";
	public final static String FIELD_FORUM_NAME = "ForumName";
	public final static String FIELD_FORUM_STATUS = "ForumStatus";
	public final static String FIELD_FORUMID = "ForumID";
	/**
	 * Passed to the row mapping helpers so each result row becomes a ForumData instance.
	 */
	protected final Class<ForumData> DATA_OBJECT_CLASS = ForumData.class;
		
	/** 
	 * Gets the number of all forums.
	 * 
	 * @return the number of forums
	 */
	public abstract int countAllForums() throws SQLException;
	
	/** 
	 * Gets the number of forums with the specified name.
	 * 
	 * @param name The ForumName to search for.
	 * 
	 * @return the number of forums
	 */
	public abstract int countForumsByName(String name) throws SQLException;
	
	/** 
	 * Gets all forums.
	 * 
	 * @return the loaded forums
	 */
	public abstract ArrayList<ForumData> findAllForums() throws SQLException;
	
	/**
	 * Gets all the forums.
	 * 
	 * @param orderField field used to order records.
	 * @return The List of loaded forums
	 *  
	 */
	public abstract ArrayList<ForumData> findAllForums(OrderByClause orderField) throws SQLException;
	
	/**
	 * Gets the loaded forum.
	 * 
	 * @param forumID as primary key to query by
	 * @return the loaded forum
	 */
	public abstract ForumData findForumByID(int forumID) throws SQLException;
	
	/**
	 * Gets all the loaded forums with forum name
	 * 
	 * @param forumName value used to find forums
	 * @return the List of loaded forums
	 *  
	 */
	public abstract ArrayList<ForumData> findForumsWithName(String forumName) throws SQLException;
	
	/**
	 * Insert a new forum in the persistent datasource.
	 * 
	 * @param forumName Name of the forum.
	 * @param forumDescription Description of the forum.
	 * @param forumCategoryID ID of the category of the forum.
	 * @param forumStatus status of the forum.
	 * @return the ID of the new forum
	 * @throws SQLException
	 */
	public abstract int insertForum(String forumName, String forumDescription, int forumCategoryID, int forumStatus) throws SQLException;
	
	/**
	 * Update an forum in the persistent datasource.
	 * 
	 * @param forumID ID of the forum.
	 * @param forumName Name of the forum.
	 * @param forumDescription Description of the forum.
	 * @param forumCategoryID ID of the category of the forum.
	 * @param forumStatus status of the forum.
	 * @throws SQLException
	 */
	public abstract void updateForum(int forumID, String forumName, String forumDescription, int forumCategoryID, int forumStatus) throws SQLException;
	
	/**
	 * Delete a forum from the persistent datasource.
	 *   
	 * @param forumID ID of the forum.
	 * @throws SQLException
	 */
	public abstract void deleteForum(int forumID) throws SQLException;
}
