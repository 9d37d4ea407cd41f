/*
 * Reads and writes the rows of the messages.users table that link a user to a channel, on
 * Postgres, through one shared instance returned by getHome. Each method takes its own connection
 * from DataUtil, binds the string ids as longs, runs one statement and closes statement and
 * connection in a finally block. Reads turn each row into UsersData through the inherited
 * curRowData. The overloads that take a language then fill in each result's channel description
 * from the channel lookup and the alert message store. Insert, update and delete run in a manual
 * transaction that commits only when exactly one row changed.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import model.dao.DataUtil;
import model.msg.ChannelData;
import model.msg.UsersData;

import util.sql.OrderByClause;

/**
 *  ===================================================
 *  Classe UsersChannelPostgresqlHome. 
 *                                         
 *  A classe acima foi desenvolvida para ser a implementaÁ„o
 *   dos mÈtodos comuns ao Bean UsersChannel e devendo ser 
 *   utilizada quando o banco de dados for o Postgres.
 * ===================================================
 */

public class UsersChannelPostgresqlHome extends UsersChannelHome{
    /**
     * Removes the one link between a user and a channel; both placeholders take numeric ids.
     */
    private static final String D_DELETE_CHANNEL_REGISTRY =
                    "delete from messages.users " +
                    "where userid = ? "  +
                    "and channelid = ? ";

    /**
     * Shared select list that the lookups below extend with a where clause. The aliases give each
     * column a fixed label in the result set. There is no order by, so row order is whatever the
     * database returns.
     */
    private static final String GET_ALL_USERS_CHANNELS_BASE =
                    "select usrs.userid as UserId, usrs.pincode as Pincode, usrs.channelidentifier as ChannelIdentifier, usrs.channelstatus as ChannelStatus, usrs.channelid as ChannelId, usrs.channelvalidated as ChannelValidated from messages.users usrs ";
               
    /**
     * The column order here sets the bind order in insertChannelRegistry: user, channel,
     * identifier, pin code, status, validated.
     */
    private static final String I_INSERT_CHANNEL_REGISTRY =
                    "insert into messages.users (userid,channelid,channelidentifier," +
                                                             "pincode,channelstatus,channelvalidated) " +
                    "values(?,?,?,?,?,?) ";

    private static final String Q_GET_CHANNEL_BY_IDENTIFIER =
                    GET_ALL_USERS_CHANNELS_BASE +
                    " where usrs.channelidentifier = ? ";

    private static final String Q_GET_CHANNELS_BY_USER =
                    GET_ALL_USERS_CHANNELS_BASE +
                    " where usrs.userid = ? ";

    /**
     * count(*) without group by always yields exactly one row, which is zero when the user has no
     * channels.
     */
    private static final String Q_GET_CHANNELS_BY_USER_COUNT =
                      "select count(*) as userChannelsCount " +
                      "from messages.users usrs where usrs.userid = ? ";

    private static final String Q_GET_CHANNELS_BY_USER_VALIDATION_COUNT =
                      "select count(*) as userChannelsCount " +
                      "from messages.users usrs where usrs.userid = ? and channelvalidated = ? ";

    /**
     * The false literal is written into the text, so unlike the validation count this query takes
     * only the user id.
     */
    private static final String Q_GET_INVALID_CHANNELS_BY_USER =
                    GET_ALL_USERS_CHANNELS_BASE +
                    " where usrs.userid = ? " +
                    "and channelValidated = false ";

    private static final String Q_GET_USER_CHANNEL =
                    GET_ALL_USERS_CHANNELS_BASE +
                    " where usrs.userid = ? " +
                    "and usrs.channelid = ?";
                    
    /**
     * The four set values are bound first and the two key values last, matching the bind order in
     * updateChannelRegistry.
     */
    private static final String U_UPADTE_CHANNEL_REGISTRY =
                       "update messages.users set " +
                       "channelidentifier = ?," +
                       "pincode = ?, " +
                       "channelstatus = ?, " +
                       "channelvalidated = ? " +
                       "where userid = ? " +
                       "and channelid = ? ";
                       

    //Create the home so it is reused
    private static UsersChannelPostgresqlHome instance = new UsersChannelPostgresqlHome();

    /**
     * Returns the one instance created at class load. It keeps no per-call state, because each
     * method opens its own connection.
     */
    public static UsersChannelPostgresqlHome getHome(){
        return instance;
    }

    /**
     * Deletes one user/channel link in its own transaction. Ids that are null or not numeric fail
     * in Long.parseLong before the delete runs.
     */
    public void deleteChannelRegistry(String userId, String channelId) throws SQLException {
        Connection              connection = null;
        PreparedStatement       st         = null;
        boolean auto = true;
        try {
            connection = DataUtil.getRepositoryConnection();
            // The current auto-commit mode is saved so the finally block can restore it before the
            // connection is closed.
            auto = connection.getAutoCommit();
            connection.setAutoCommit(false);
            st         = connection.prepareCall(D_DELETE_CHANNEL_REGISTRY);

            st.setLong(1, Long.parseLong(userId));
            st.setLong(2, Long.parseLong(channelId));
            int deleteResult = st.executeUpdate();

            // Zero rows (no such link) counts as an error, just like more than one row. In either
            // case the delete is rolled back before the exception leaves.
            if (deleteResult != 1) {
                connection.rollback();
                throw new SQLException("Incorrect number of records returned from delete");
            }
            connection.commit();
        } finally {
            // Catching Throwable also absorbs the NullPointerException when no connection could be
            // obtained and st is still null. That way the exception from the try block is the one
            // that propagates.
            try { st.close(); } catch (Throwable e) {}
            try {
                connection.setAutoCommit(auto);
                connection.close();
            } catch (Throwable e) {}
        }
    }

    /**
     * Returns the first row whose channel identifier matches, or null when none does. If several
     * rows share the identifier, only one is returned, and which one is not defined.
     */
    public UsersData getChannelByIdentifier(String channelIdentifier) throws SQLException {
        UsersData               retValue       = null;
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st         = connection.prepareCall(Q_GET_CHANNEL_BY_IDENTIFIER);
            
            st.setString(1, channelIdentifier);
            
            ResultSet result = st.executeQuery();
            if(result.next()){
                // The inherited curRowData builds the object for the current row, and the cast
                // expects DATA_OBJECT_CLASS to yield UsersData.
                retValue = (UsersData)curRowData(result, DATA_OBJECT_CLASS);
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * Returns every channel row of the user, or an empty list when there are none; it never
     * returns null.
     */
    public ArrayList<UsersData> getChannelsByUser(String userId) throws SQLException {
        ArrayList<UsersData>    retValue       = new ArrayList<UsersData>();
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st        = connection.prepareCall(Q_GET_CHANNELS_BY_USER);
            st.setLong(1, Long.parseLong(userId));

            ResultSet result = st.executeQuery();
            while(result.next()) {
                UsersData tmp = (UsersData)curRowData(result, DATA_OBJECT_CLASS);
                retValue.add(tmp);
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    public ArrayList<UsersData> getChannelsByUser(String userId, OrderByClause orderBy) throws SQLException {
        ArrayList<UsersData>    retValue       = new ArrayList<UsersData>();
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            // The text from orderBy.prepareQuery is prepared in place of the plain query. The user
            // id is still bound at index 1, so that text must keep it as the first placeholder.
            st        = connection.prepareCall(orderBy.prepareQuery(Q_GET_CHANNELS_BY_USER));
            st.setLong(1, Long.parseLong(userId));

            ResultSet result = st.executeQuery();
            while(result.next()) {
                UsersData tmp = (UsersData)curRowData(result, DATA_OBJECT_CLASS);
                retValue.add(tmp);
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * Loads the user's channels, then sets each one's description for the given language. An
     * SQLException passes through unchanged. Any other failure, such as a naming or create error
     * from the lookups or a bad number, is printed and rethrown as an SQLException that carries
     * only its message.
     */
    public ArrayList<UsersData> getChannelsByUser(String userId, String language) throws SQLException {
        ArrayList<UsersData>    retValue       = null;
        try{
            retValue = getChannelsByUser(userId);
            int listSize = retValue.size();
            // The loop updates the list entries in place, so the list returned is the one built by
            // the query overload.
            for(int cIndex = 0; cIndex < listSize ; cIndex++){
                UsersData userChannel = (UsersData)retValue.get(cIndex);
                setChannelDescriptionMessage(userChannel, language);
            }
            return retValue;
        } catch (SQLException se){
            throw se;
        } catch (Exception e){
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Same as the language overload above but built on the ordered query, so descriptions are
     * added in the order the clause produced.
     */
    public ArrayList<UsersData> getChannelsByUser(String userId, String language, OrderByClause orderBy) throws SQLException {
        ArrayList<UsersData>    retValue       = null;
        try {
          retValue = getChannelsByUser(userId, orderBy);
          int listSize = retValue.size();
          for(int cIndex = 0; cIndex < listSize ; cIndex++){
              UsersData userChannel = (UsersData)retValue.get(cIndex);
              setChannelDescriptionMessage(userChannel, language);
          }
          return retValue;
        } catch (SQLException se){
            throw se;
        } catch (Exception e){
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Counts all channels of the user, validated or not.
     */
    public long getChannelsByUserCount(String userId) throws SQLException {
        long                    retValue       = 0;
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st         = connection.prepareCall(Q_GET_CHANNELS_BY_USER_COUNT);
            st.setLong(1, Long.parseLong(userId));

            ResultSet result = st.executeQuery();
            // The else branch only guards against a driver returning no row, since a count query
            // always returns one.
            if (result.next()) {
                retValue = result.getLong("userChannelsCount");
            }else{
                throw new SQLException("Incorrect number of records returned from query. Expected one result.");
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * Returns the user's rows whose channelvalidated is false. Rows where the flag is null are not
     * matched by = false.
     */
    public ArrayList<UsersData> getInvalidChannelsByUser(String userId) throws SQLException {
        ArrayList<UsersData>    retValue       = new ArrayList<UsersData>();
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st        = connection.prepareCall(Q_GET_INVALID_CHANNELS_BY_USER);
            st.setLong(1, Long.parseLong(userId));

            ResultSet result = st.executeQuery();
            while(result.next()) {
                UsersData tmp = (UsersData)curRowData(result, DATA_OBJECT_CLASS);
                retValue.add(tmp);
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * Adds language descriptions to the unvalidated channels and wraps non-SQL failures the same
     * way as getChannelsByUser.
     */
    public ArrayList<UsersData> getInvalidChannelsByUser(String userId, String language) throws SQLException {
        ArrayList<UsersData>    retValue       = null;
        try{
          retValue = getInvalidChannelsByUser(userId);
          int listSize = retValue.size();
          for(int cIndex = 0; cIndex < listSize ; cIndex++){
              UsersData userChannel = (UsersData)retValue.get(cIndex);
              setChannelDescriptionMessage(userChannel, language);
          }
          return retValue;
        } catch (SQLException se){
            throw se;
        } catch (Exception e){
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Looks up the single link for this user and channel and returns null when it does not exist.
     */
    public UsersData getUserChannel(String userId, String channelId) throws SQLException {
        UsersData               retValue       = null;
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st        = connection.prepareCall(Q_GET_USER_CHANNEL);
            st.setLong(1, Long.parseLong(userId));
            st.setLong(2, Long.parseLong(channelId));

            ResultSet result = st.executeQuery();
            if(result.next()) {
                retValue = (UsersData)curRowData(result, DATA_OBJECT_CLASS);
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * A missing link returns null, because setChannelDescriptionMessage skips a null argument.
     */
    public UsersData getUserChannel(String userId, String channelId, String language) throws SQLException {
        UsersData retValue = null;
        try{
            retValue = getUserChannel(userId, channelId);
            setChannelDescriptionMessage(retValue, language);
            return retValue;
        } catch (SQLException se){
            throw se;
        } catch (Exception e){
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        } 
    }

    /**
     * Counts only validated channels by binding true to the second placeholder. With two validated
     * and one unvalidated channel, this returns 2 while getChannelsByUserCount returns 3.
     */
    public long getValidatedChannelsByUserCount(String userId) throws SQLException {
        long                    retValue       = 0;
        Connection              connection     = null;
        PreparedStatement       st             = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st         = connection.prepareCall(Q_GET_CHANNELS_BY_USER_VALIDATION_COUNT);
            st.setLong(1, Long.parseLong(userId));
            st.setBoolean(2, true);

            ResultSet result = st.executeQuery();
            if (result.next()) {
                retValue = result.getLong("userChannelsCount");
            }else{
                throw new SQLException("Incorrect number of records returned from query. Expected one result.");
            }
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try { connection.close(); } catch (Throwable e) {}
        }
        return retValue;
    }

    /**
     * Creates a link in its own transaction. The status column is always written as true, whatever
     * the caller holds. channelValidated becomes true only for the text true in any letter case,
     * so null or "yes" gives false.
     */
    public void insertChannelRegistry(String userId, String channelId, String channelIdentifier,
                                    String pinCode, String channelValidated) throws SQLException {
        Connection              connection = null;
        PreparedStatement       st         = null;
        int                     ind        = 1;
        boolean auto = true;
        try {
            connection = DataUtil.getRepositoryConnection();
            auto = connection.getAutoCommit();
            // Auto-commit is turned off so the insert and the row-count check can be rolled back
            // together.
            connection.setAutoCommit(false);
            st         = connection.prepareCall(I_INSERT_CHANNEL_REGISTRY);
            st.setLong(ind++, Long.parseLong(userId));
            st.setLong(ind++, Long.parseLong(channelId));
            // A null or empty identifier is stored as SQL NULL rather than as an empty string.
            if(channelIdentifier != null && channelIdentifier.length() > 0) {
                st.setString(ind++, channelIdentifier);
            } else {
               st.setNull(ind++, Types.VARCHAR);
            }
            // The pin code is bound exactly as given, including null.
            st.setString(ind++, pinCode);
            st.setBoolean(ind++, true);
            st.setBoolean(ind++, Boolean.valueOf(channelValidated).booleanValue());

            int insertResult = st.executeUpdate();
            // Any count other than one inserted row rolls back and fails.
            if (insertResult != 1) {
                connection.rollback();            
                throw new SQLException("Incorrect number of records returned from insert");
            } 
            connection.commit();
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try {
                connection.setAutoCommit(auto);
                connection.close();
            } catch (Throwable e) {}
        }
    }

    /**
     * Fills in the description of one link. The channel is fetched by the link's channel id. The
     * message key is the channel's message text when that is neither null nor empty, and otherwise
     * the channel name followed by Name. The key is looked up under the channel's provider and the
     * language.
     */
    private void setChannelDescriptionMessage(UsersData userChannel, String language) throws SQLException, NamingException, CreateException {
        if (userChannel != null){
            ChannelData channel = ChannelFactoryHome.getFactory().getChannelById(userChannel.getChannelId());
            // Example: a channel named Mail with a null message gives the key MailName. The equals
            // test on null returns false, so the null check is what decides.
            userChannel.setChannelDescription(
                    AlertMessagesHome.getInstance().getMessage
                    (
                               channel.getProvider(), language,
                               !("").equals(channel.getMessage()) && channel.getMessage() != null ? 
                                            channel.getMessage():
                                            channel.getName() + "Name"
                     ));
        }
    }

    /**
     * Rewrites all four data columns of an existing link. Unlike the insert, the identifier is
     * bound with setString as given, even when it is null or empty. Status and channelValidated
     * are both parsed with Boolean.valueOf.
     */
    public void updateChannelRegistry(String userId, String channelId, String channelIdentifier,
                                      String pinCode, String status, String channelValidated) throws SQLException {
        Connection              connection = null;
            PreparedStatement       st         = null;
            int                     ind        = 1;
            boolean auto = true;
            try {
            connection = DataUtil.getRepositoryConnection();
            auto = connection.getAutoCommit();
            connection.setAutoCommit(false);
            st         = connection.prepareCall(U_UPADTE_CHANNEL_REGISTRY);

            st.setString(ind++, channelIdentifier);
            st.setString(ind++, pinCode);
            st.setBoolean(ind++, Boolean.valueOf(status).booleanValue());
            st.setBoolean(ind++, Boolean.valueOf(channelValidated).booleanValue());
            st.setLong(ind++, Long.parseLong(userId));
            st.setLong(ind++, Long.parseLong(channelId));

            int updateResult = st.executeUpdate();
            // No matching link (zero rows) fails and rolls back, so this method never creates a
            // missing link.
            if (updateResult != 1) {
                connection.rollback();
                throw new SQLException("Incorrect number of records returned from update");
            }
            connection.commit();
        } finally {
            try { st.close(); } catch (Throwable e) {}
            try {
                // Auto-commit is restored before close so the connection leaves in the mode it had
                // when it was obtained.
                connection.setAutoCommit(auto);
                connection.close();
            } catch (Throwable e) {}
        }
    }
}
