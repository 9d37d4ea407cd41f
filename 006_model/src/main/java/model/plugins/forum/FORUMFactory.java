/*
 * Declares the database operations of the forum plugin, over categories, forums, their
 * permissions, topics and posts, users and groups; callers code against it and a database-specific
 * class supplies the SQL. Each method except getNewOrderByClause and touchForum declares
 * SQLException, so a failing query reaches the caller rather than being hidden here.
 */
package model.plugins.forum;

import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/**
 * Data access factory of the plugins schema; the database-specific class implements it.
 */
public interface FORUMFactory {

	/**
	 * Categories, forums, topics and groups are addressed by int ids, while most user methods
	 * address a user by username.
	 */
	public void deleteForumCategory(int categoryID) throws java.sql.SQLException;

	public java.util.ArrayList<ForumCategoryData> findAllForumCategories() throws java.sql.SQLException;

	public void insertForumCategory(String categoryName) throws java.sql.SQLException;

	public void deleteForum(int forumID) throws java.sql.SQLException;

	public int countAllForums() throws java.sql.SQLException;

	public int countForumsByName(String name) throws java.sql.SQLException;

	public java.util.ArrayList<ForumData> findAllForums() throws java.sql.SQLException;

	/**
	 * Takes an OrderByClause, the type getNewOrderByClause returns, to set the row order; the
	 * no-argument overload leaves the order to the implementation.
	 */
	public java.util.ArrayList<ForumData> findAllForums(OrderByClause orderBy) throws java.sql.SQLException;

	public java.util.ArrayList<ForumData> findForumsWithName(String forumName) throws java.sql.SQLException;

	public ForumData findForumByID(int forumID) throws java.sql.SQLException;

	public int insertForum(String forumName, String forumDescription, int forumCategoryID, int status) throws java.sql.SQLException;

	public void updateForum(int forumID, String forumName, String forumDescription, int forumCategoryID, int status) throws java.sql.SQLException;

	public ForumPermissionsData findForumPremissions(int forumID) throws java.sql.SQLException;

	/**
	 * Nine int flags in fixed order view, read, post, reply, edit, delete, sticky, announce, vote;
	 * since all share one type, swapping two arguments silently swaps those permissions.
	 */
	public void updateForumPremissions(int forumID, int view, int read, int post, int reply, int edit, int delete, int sticky, int announce, int vote) throws java.sql.SQLException;

	/**
	 * Topic removal is split into four calls, for post text, posts, watch entries and the topic
	 * itself, so a caller removing a topic must make each call it needs.
	 */
	public void deleteForumTopicPostsText(int topicID) throws java.sql.SQLException;

	public void deleteForumTopicPosts(int topicID) throws java.sql.SQLException;

	public void deleteForumTopicWatch(int topicID) throws java.sql.SQLException;

	public void deleteForumTopic(int topicID) throws java.sql.SQLException;

	public int insertForumTopic(int forumID, String topicName, int userID) throws java.sql.SQLException;

	/**
	 * A post and its text are inserted by separate calls: insertForumTopicPostText takes the post
	 * id, and updateForumTopicFistLastPost takes a topic id and a post id.
	 */
	public int insertForumTopicPost(int topicID, int forumID, int userID) throws java.sql.SQLException;

	public void insertForumTopicPostText(int postID, String subject, String messageBody) throws java.sql.SQLException;

	public void updateForumTopicFistLastPost(int topicID, int postID) throws java.sql.SQLException;

	public void moveForumTopicUpdatePosts(int oldTopicID, int newForumID, int newTopicID) throws java.sql.SQLException;

	public int moveForumTopic(int oldTopicID, int newForumID) throws java.sql.SQLException;

	public int insertUser(String username, String email, String password) throws java.sql.SQLException;

	public void deleteUser(String username) throws java.sql.SQLException;

	public java.util.ArrayList<ForumUserData> findAllUsers() throws java.sql.SQLException;

	public ForumUserData findUserByID(String username) throws java.sql.SQLException;

	public void updateUser(String username, String email, String password) throws java.sql.SQLException;

	public void updateUserLevel(String username, int userLevel) throws java.sql.SQLException;

	public int insertGroup(int groupType, String groupName, String groupDescription, int groupModerator, int groupSingleUser) throws java.sql.SQLException;

	public void deleteGroup(int groupID) throws java.sql.SQLException;

	public java.util.ArrayList<ForumGroupData> findGroupByName(String groupName) throws java.sql.SQLException;

	public ForumGroupData findGroupByID(int groupID) throws java.sql.SQLException;

	/**
	 * Two overloads link a user, given by int id, to a group named either by its id or by its
	 * name.
	 */
	public void establishesUserGroupRelation(int userID, int groupID) throws java.sql.SQLException;

	public void establishesUserGroupRelation(int userID, String groupName) throws java.sql.SQLException;

	public void deleteUserGroupsRelation(String username) throws java.sql.SQLException;

	public void deleteUserGroupsRelation(int userID, String groupName) throws java.sql.SQLException;

	public java.util.ArrayList<ForumUserGroupData> getUserGroupsRelation(String username) throws java.sql.SQLException;

	public ForumUserGroupData getIndividualUserGroup(String username) throws java.sql.SQLException;

	public java.util.ArrayList<GroupPermissionsData> findGroupPermissions(int groupID) throws java.sql.SQLException;

	/**
	 * Same flag order as updateForumPremissions with moderatorStatus added last, matching
	 * GroupPermissionsData's fields authView through authMod.
	 */
	public void establishesGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit, int delete, int sticky, int announce, int vote, int moderatorStatus) throws java.sql.SQLException;

	public void updateGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit, int delete, int sticky, int announce, int vote, int moderatorStatus) throws java.sql.SQLException;

	/**
	 * Declares no SQLException, unlike the data methods.
	 */
	public OrderByClause getNewOrderByClause(int maxProps);

	public boolean touchForum();

}
