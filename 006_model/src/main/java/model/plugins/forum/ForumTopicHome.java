package model.plugins.forum;

import java.sql.SQLException;

import model.dao.DaoHome;

/**
 * Abstract DAO for topics and their posts; creating and deleting a topic takes several calls in
 * order.
 */
public abstract class ForumTopicHome extends DaoHome<ForumTopicData> 
{
	/**
	 * Aliases expected in topic queries for mapping onto ForumTopicData.
	 */
	public final static String FIELD_FORUM_NAME = "ForumName";
	public final static String FIELD_FORUMID = "ForumID";
	public final static String FIELD_TOPIC_MESSAGE_BODY = "TopicMessageBody";
	public final static String FIELD_TOPIC_NAME = "TopicName";
	public final static String FIELD_TOPIC_REPLY = "TopicReply";
	public final static String FIELD_TOPIC_SUBJECT = "TopicSubject";
	public final static String FIELD_TOPICID = "TopicID";
	protected final Class<ForumTopicData> DATA_OBJECT_CLASS = ForumTopicData.class; 
			
	/**
	 * Insert a new Topic in the persistent datasource.
	 * 
	 * @param topicForum Forum ID where the topic is inserted.
	 * @param topicSubject subject of the topic.
	 * @param topicType type of the topic
	 * @return the ID of the new topic
	 * @throws SQLException
	 */
	public abstract int insertForumTopic(int topicForum, String topicSubject, int topicType) throws SQLException;
	
	/**
	 * Insert a new post in a topic in the persistent datasource.
	 * 
	 * @param topicID topic ID of the post
	 * @param forumID forum ID of the post
	 * @param authorID author of the post
	 * @throws SQLException
	 */
	public abstract int insertForumTopicPost(int topicID, int forumID, int authorID) throws SQLException;
	
	/**
	 * Update the first and last post of a topic in the persistent datasource.
	 * 
	 * @param topicID topic ID of the post
	 * @param postID post ID
	 * @throws SQLException
	 */
	public abstract void updateForumTopicFistLastPost(int topicID, int postID) throws SQLException;
	
	/**
	 * Fill the phpbb_posts_text in the persistent datasource.
	 * 
	 * @param postID Post ID for writeText
	 * @param subject subject of the post
	 * @param messageBody message body of the post
	 * @throws SQLException
	 */
	public abstract void writeForumTopicPostText(int postID, String subject, String messageBody) throws SQLException;
	
	/**
	 * Move the topic to de new forum in the persistent datasource.
	 * 
	 * @param topicID topic to move
	 * @param forumID new forum
	 * @return the old ForumID
	 * @throws SQLException
	 */
	public abstract int moveForumTopic(int topicID, int forumID) throws SQLException;
	
	/**
	 * Update the ForumID of the posts that belong to the topic moved, in the persistent datasource.
	 * 
	 * @param topicID topic to move
	 * @param oldForumID old Forum
	 * @param newForumID new forum
	 * @throws SQLException
	 */
	public abstract void moveForumTopicUpdatePosts(int topicID, int oldForumID, int newForumID) throws SQLException;
	
	/**
	 * Delete the topic rows in phpbb_topic_watch, in the persistent datasource.
	 * 
	 * @param topicID topic identifier
	 * @throws SQLException
	 */
	public abstract void deleteForumTopicWatch(int topicID) throws SQLException;
	
	/**
	 * Delete the topic rows in phpbb_posts, in the persistent datasource.
	 * 
	 * @param topicID topic identifier
	 * @throws SQLException
	 */
	public abstract void deleteForumTopicPosts(int topicID) throws SQLException;
	
	/**
	 * Delete the topic rows in phpbb_posts_text, in the persistent datasource.
	 * 
	 * @param topicID topic identifier
	 * @throws SQLException
	 */
	public abstract void deleteForumTopicPostsText(int topicID) throws SQLException;
	
	/**
	 * Delete the topic row, in the persistent datasource.
	 * 
	 * @param topicID topic identifier
	 * @throws SQLException
	 */
	public abstract void deleteForumTopic(int topicID) throws SQLException;
	
}
