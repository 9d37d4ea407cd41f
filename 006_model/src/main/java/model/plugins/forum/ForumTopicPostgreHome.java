/*
 * Writes forum topics, posts and post text into phpbb_ tables over a PostgreSQL connection from
 * DataUtil, and deletes or relocates them. New topic and post ids are drawn from sequences by
 * getNextID before each insert. The returned ids chain the calls: insertForumTopic gives the topic
 * id that insertForumTopicPost needs, and its post id feeds writeForumTopicPostText and
 * updateForumTopicFistLastPost. Each public method obtains its own connection, runs one kind of
 * statement and closes statement and connection in finally, ignoring any error from close. Apart
 * from the singleton instance, the class holds only constant query strings.
 */
package model.plugins.forum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;

public class ForumTopicPostgreHome extends ForumTopicHome {

    
    /**
     * Only these five columns are set, so every other phpbb_topics column takes its database
     * default.
     */
    private final String Q_INSERT_FORUM_TOPIC = "INSERT INTO phpbb_topics(topic_id, forum_id, topic_title, topic_poster, topic_time) VALUES(?, ?, ?, ?, ?)";
    
    private final String Q_INSERT_FORUM_TOPIC_POST = "INSERT INTO phpbb_posts(post_id, topic_id, forum_id, poster_id) VALUES( ?, ?, ?, ? )";
    
    private final String Q_INSERT_FORUM_TOPIC_POST_TEXT = "INSERT INTO phpbb_posts_text(post_id, post_subject, post_text) VALUES(?, ?, ?)";
    
    private final String Q_UPDATE_FORUM_TOPIC = "UPDATE phpbb_topics SET topic_first_post_id = ?, topic_last_post_id = ? WHERE topic_id = ?";
    
    /**
     * Post text rows are keyed by post_id rather than topic_id, so the topic's post ids are
     * collected first to reach them.
     */
    private final String Q_GET_POSTS_ID = "SELECT post_id FROM phpbb_posts WHERE topic_id = ?";
    
    private final String Q_DELETE_FORUM_TOPIC_POSTS_TEXT = "DELETE FROM phpbb_posts_text WHERE post_id = ?";
    
    private final String Q_DELETE_FORUM_TOPIC_POSTS = "DELETE FROM phpbb_posts WHERE topic_id = ? ";
    
    private final String Q_DELETE_FORUM_TOPIC_WATCH = "DELETE FROM phpbb_topics_watch WHERE topic_id = ?";
    
    private final String Q_DELETE_FORUM_TOPIC = "DELETE from phpbb_topics WHERE topic_id = ?";
    
    /**
     * Parameters 1 and 2 give the new id and forum. Parameters 3 to 11 all take the old topic id,
     * so nine scalar subqueries copy title, poster, time, views, replies, vote, type and the first
     * and last post ids. topic_status is the literal 2, and parameter 12 stores the old id in
     * topic_moved_id; the old row itself is not touched.
     */
    private final String Q_MOVE_FORUM_TOPICS_CREATE_NEW = "INSERT INTO phpbb_topics(topic_id, forum_id, topic_title, topic_poster, topic_time, topic_views, topic_replies, topic_vote, topic_type, topic_first_post_id, topic_last_post_id, topic_status, topic_moved_id) VALUES( ?, ?, (SELECT topic_title FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_poster FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_time FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_views FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_replies FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_vote FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_type FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_first_post_id FROM phpbb_topics WHERE topic_id = ?),(SELECT topic_last_post_id FROM phpbb_topics WHERE topic_id = ?),2, ?)";
    
    /**
     * Re-points every post of the old topic at the new topic and forum in a single statement.
     */
    private final String Q_MOVE_FORUM_TOPICS_UPDATE_POSTS = "UPDATE phpbb_posts SET forum_id = ?, topic_id = ? WHERE topic_id = ?";

    /**
     * The sequence name is a bind parameter, so one query serves both sequences; PostgreSQL does
     * not roll back nextval, so an id drawn for a failed insert leaves a gap.
     */
    private final String Q_GET_NEXT_ID = "SELECT nextval(?)";
    
    
    /**
     * These hold sequence names for getNextID, not table names: topics and posts each draw ids
     * from their own sequence.
     */
    private final String TOPICS_TABLE = "phpbb_topics_id_seq";
    private final String POSTS_TABLE = "phpbb_posts_id_seq";
    
    /**
     * Created eagerly and shared through getHome; the class has no per-call instance state besides
     * the constant strings.
     */
    private static ForumTopicPostgreHome instance = new ForumTopicPostgreHome();
    
    public static ForumTopicPostgreHome getHome()
    {
        return instance;
    }

    
    @Override
    public int insertForumTopic(int forumID, String topicName, int userID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        int topicID = 0;
        try
        {
            // The id is fetched on a separate connection before the insert, so the row gets an
            // explicit id and the caller receives that same id back.
            topicID = getNextID(TOPICS_TABLE);
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_INSERT_FORUM_TOPIC);
            prepStat.setInt(1, topicID);
            prepStat.setInt(2, forumID);
            prepStat.setString(3, topicName);
            prepStat.setInt(4, userID);  
            // Stores the creation time as whole Unix seconds: integer division drops the
            // milliseconds (5,500 ms becomes 5) and the cast narrows the long to int.
            prepStat.setInt(5, (int) (System.currentTimeMillis() / 1000L));
            prepStat.execute();
        }
        finally
        {                
            // prepStat or conn can still be null if an earlier step threw; catching Throwable
            // absorbs that and any close failure, so an SQLException from the try block is the one
            // that propagates.
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }
        return topicID;
    }

    
    @Override
    public int insertForumTopicPost(int topicID, int forumID, int userID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        int postID = 0;
        try
        {
            // Post ids come from their own sequence; this is the id that writeForumTopicPostText
            // and updateForumTopicFistLastPost take as postID.
            postID = getNextID(POSTS_TABLE);
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_INSERT_FORUM_TOPIC_POST);
            prepStat.setInt(1, postID);
            prepStat.setInt(2, topicID);
            prepStat.setInt(3, forumID);
            prepStat.setInt(4, userID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }
        return postID;
    }

    
    /**
     * The text lives in phpbb_posts_text and is tied to its post only through postID, so pass the
     * id returned by insertForumTopicPost.
     */
    @Override
    public void writeForumTopicPostText(int postID, String subject, String messageBody) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_INSERT_FORUM_TOPIC_POST_TEXT);
            prepStat.setInt(1, postID);
            prepStat.setString(2, subject);
            prepStat.setString(3, messageBody);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }       
    }

    
    /**
     * Sets both the first and last post id to postID, which matches a topic holding a single post,
     * as built by insertForumTopic followed by one insertForumTopicPost.
     */
    @Override
    public void updateForumTopicFistLastPost(int topicID, int postID) throws SQLException 
    {
         Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_UPDATE_FORUM_TOPIC);
            prepStat.setInt(1, postID);
            prepStat.setInt(2, postID);
            prepStat.setInt(3, topicID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }              
    }

    /**
     * Run this before deleteForumTopicPosts: the post ids are read from phpbb_posts by topic, so
     * once those rows are gone the list is empty and the text rows stay behind.
     */
    @Override
    public void deleteForumTopicPostsText(int topicID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        ArrayList<Integer> post_ids = null;
        try
        {
            // For a topic with no posts the list is empty, the loop is skipped and only the
            // connection is opened and closed.
            post_ids = getPostsID(topicID);
            conn = DataUtil.getForumConnection();
            
            // One DELETE execution per post id; for three posts the text query runs three times.
            for(int i = 0; i != post_ids.size(); ++i)
            {
                prepStat = conn.prepareStatement(Q_DELETE_FORUM_TOPIC_POSTS_TEXT);
                prepStat.setInt(1, post_ids.get(i));
                prepStat.execute();
            }
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }               
    }

    /**
     * Removes only the post rows; text, watch and topic rows are handled by the sibling delete
     * methods.
     */
    @Override
    public void deleteForumTopicPosts(int topicID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();               
        
            prepStat = conn.prepareStatement(Q_DELETE_FORUM_TOPIC_POSTS);
            prepStat.setInt(1, topicID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }            
    }

    @Override
    public void deleteForumTopicWatch(int topicID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
        
            prepStat = conn.prepareStatement(Q_DELETE_FORUM_TOPIC_WATCH);
            prepStat.setInt(1, topicID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }               
    }

    /**
     * Deletes only the phpbb_topics row; posts, post text and watch rows are left in place by this
     * call.
     */
    @Override
    public void deleteForumTopic(int topicID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
        
            prepStat = conn.prepareStatement(Q_DELETE_FORUM_TOPIC);
            prepStat.setInt(1, topicID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }               
    }

    /**
     * newTopicID is the id returned by moveForumTopic, so call this after that method; the old
     * topic id then has no posts left in phpbb_posts.
     */
    @Override
    public void moveForumTopicUpdatePosts(int oldTopicID, int newForumID, int newTopicID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = DataUtil.getForumConnection();
     
            prepStat = conn.prepareStatement(Q_MOVE_FORUM_TOPICS_UPDATE_POSTS);
            prepStat.setInt(1, newForumID);
            prepStat.setInt(2, newTopicID);
            prepStat.setInt(3, oldTopicID);
            prepStat.execute();
        }
        finally
        {                
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}              
        }                  
    }

    /**
     * Copies oldTopicID into newForumID under a fresh sequence id and returns that id. If
     * oldTopicID does not exist, every subquery yields NULL for its copied column.
     */
    @Override
    public int moveForumTopic(int oldTopicID, int newForumID) throws SQLException 
    {
        Connection conn = null;
        PreparedStatement prepStat = null;
        int topicID = 0;
        try
        {
            topicID = getNextID(TOPICS_TABLE);
            conn = DataUtil.getForumConnection();                   
             
            prepStat = conn.prepareStatement(Q_MOVE_FORUM_TOPICS_CREATE_NEW);
            prepStat.setInt(1, topicID);
            // Parameters 3 through 11 all bind the old id, one for each of the nine copying
            // subqueries.
            prepStat.setInt(2, newForumID);
            prepStat.setInt(3, oldTopicID);
            prepStat.setInt(4, oldTopicID);
            prepStat.setInt(5, oldTopicID);
            prepStat.setInt(6, oldTopicID);
            prepStat.setInt(7, oldTopicID);
            prepStat.setInt(8, oldTopicID);
            prepStat.setInt(9, oldTopicID);
            prepStat.setInt(10, oldTopicID);
            prepStat.setInt(11, oldTopicID);
            // Parameter 12 fills topic_moved_id, so the new row records which topic it was copied
            // from.
            prepStat.setInt(12, oldTopicID);
            prepStat.execute();
        }
        finally 
        {
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}                
        }            
        return topicID;       
    }

    
    
    /**
     * Draws one value from the named sequence on its own connection; when no row comes back it
     * throws SQLException instead of returning the initial 0.
     */
    private int getNextID(String tableName) throws SQLException
    {
        int res = 0;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try 
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_GET_NEXT_ID);             
            prepStat.setString(1, tableName);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next())               
                res = resSet.getInt(1);
            else                
                throw new SQLException("Error getting id");
        } 
        finally 
        {
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}               
        }            
        return res;
    }
    
    
    /**
     * Collects the topic's post ids in result order, giving an empty list when the topic has none;
     * it runs on its own connection, separate from the caller's.
     */
    private ArrayList<Integer> getPostsID(int topicID) throws SQLException
    {
        ArrayList<Integer> res = new ArrayList<>();
        Connection conn = null;
        PreparedStatement prepStat = null;
        try 
        {
            conn = DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(Q_GET_POSTS_ID);             
            prepStat.setInt(1, topicID);
            ResultSet resSet = prepStat.executeQuery();
            while (resSet.next())               
                res.add(resSet.getInt(1));
        } 
        finally 
        {
            try { prepStat.close(); } catch (Throwable e) {}
            try { conn.close(); } catch (Throwable e) {}               
        }            
        return res;
    }
    
}
