package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import model.dao.DataUtil;
import model.msg.ChannelData;
import model.msg.QueriesData;
import model.msg.QuerySubscriptionsData;

import util.sql.OrderByClause;

/**
 * Repository access for query subscriptions, rows keyed by query, channel and user identifiers.
 * Identifier arguments are strings parsed to long, so non-numeric input fails with
 * NumberFormatException rather than SQLException.
 */
public class QuerySubscriptionsPostgresqlHome extends QuerySubscriptionsHome {
	
	/**
	 * The QueryId, ChannelId and UserId aliases are what curRowData maps onto
	 * QuerySubscriptionsData.
	 */
	private static final String GET_SUBSCRIPTIONS_BASE = "select qrsSubs.queryid as QueryId, qrsSubs.channelid as ChannelId, qrsSubs.userid as UserId from messages.querysubscriptions qrsSubs ";
	private static final String Q_CREATE_QUERY_SUBSCRIPTION = "insert into messages.querysubscriptions (queryid,channelid,userid) values(?,?,?)";
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_QUERY = "select count(queryid) as count from messages.querysubscriptions where queryid = ?";
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_QUERY_CHANNEL = "select count(queryid) as count from messages.querysubscriptions where queryid = ? and channelid = ?";
	/**
	 * Parameter order is user then channel, the reverse of the method's argument order; the
	 * setters must follow this string.
	 */
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_USER_CHANNEL = "select count(queryid) as count from messages.querysubscriptions where userid = ? and channelid = ?";
	private static final String Q_GET_QUERY_SUBSCRIPTIONS_FOR_USER = GET_SUBSCRIPTIONS_BASE + " where qrsSubs.userid = ? ";
	private static final String Q_GET_QUERY_SUBSCRIPTIONS_FOR_USER_COUNT = "select count(*) as querySubscriptionsCount from messages.querysubscriptions qrsSubs where qrsSubs.userid = ? ";
	private static final String Q_GET_SUBSCRIPTION_BY_QUERY_CHANNEL_USER = GET_SUBSCRIPTIONS_BASE + " where qrsSubs.queryid = ? and qrsSubs.channelid = ? and qrsSubs.userid = ? ";
	private static final String Q_IS_QUERY_SUBCRIPTED_BY_USER = "select count(queryid) as count from messages.querysubscriptions where queryid = ? and channelid = ? and userid = ? ";
	private static final String Q_REMOVE_ALL_QUERY_SUBSCRIPTIONS = "delete from messages.querysubscriptions where queryid = ? and channelid = ? ";
	private static final String Q_REMOVE_QUERY_SUBSCRIPTION = "delete from messages.querysubscriptions where queryid = ? and channelid = ? and userid = ? ";

	
	private static QuerySubscriptionsPostgresqlHome instance = new QuerySubscriptionsPostgresqlHome();
	public static QuerySubscriptionsPostgresqlHome getHome() {
		return instance;
	}
	
	/**
	 * Deletes all querySubscriptions for a query and channel
	 * @param queryId Query identifier to look for
	 * @param channelId Channel identifier to look for
	 */
	@Override
	public void deleteAllQuerySubscriptions(String queryId,  String channelId) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		// Holds the connection's original auto-commit mode so the finally block can restore it
		// before the connection is closed.
		boolean auto = true;
		try {
			connection =  DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			// Auto-commit is switched off so the statement becomes part of an explicit transaction
			// committed below.
			connection.setAutoCommit(false);
			st = connection.prepareCall(Q_REMOVE_ALL_QUERY_SUBSCRIPTIONS);
			st.setLong(1, Long.parseLong(queryId)); 
			st.setLong(2, Long.parseLong(channelId)); 
			// Any number of deleted rows, including zero, is accepted here.
			st.executeUpdate();
			connection.commit();
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 // Auto-commit is restored before close; if restoring fails, close is skipped because
			 // both share one try.
			 try { connection.setAutoCommit(auto); connection.close(); } catch (Throwable e) {  }
		}
	}

	/**
	 * Deletes a query subscription for a query, channel and user
	 * @param queryId Query identifier to look for
	 * @param channelId Channel identifier to look for
	 * @param userId User Identifier for the subcription
	 */
	@Override
	public void deleteQuerySubscription(String queryId,  String channelId,  String userId) throws SQLException
	{
		
		Connection connection = null;
		PreparedStatement st = null;
		int deleteResult = -1;
		boolean auto = true;
		try {
			connection =  DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			st = connection.prepareCall(Q_REMOVE_QUERY_SUBSCRIPTION);
			st.setLong(1, Long.parseLong(queryId)); 
			st.setLong(2, Long.parseLong(channelId));
			st.setLong(3, Long.parseLong(userId));
			deleteResult = st.executeUpdate();
			// Exactly one row must match the query, channel and user triple; zero or several
			// matches are rolled back and reported as an error.
			if( deleteResult != 1 ) {
				connection.rollback();
				throw new SQLException( "Incorrect number of records returned from delete" );
			}
			connection.commit();
		} finally {
			 try { st.close();        } catch (Throwable e) {  }	
			 try { connection.setAutoCommit(auto); connection.close(); } catch (Throwable e) {  }
		}
		
	}
	
	/**
	 * True when the user has at least one subscription on the channel for any query.
	 */
	@Override
	public boolean existsQuerySubscriptionsByUserChannel(String channelId, String userId) throws SQLException {

		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_USER_CHANNEL);
			// Bound in the order the SQL expects: user first, channel second, even though
			// channelId is the first argument.
			st.setLong(1, Long.parseLong(userId));
			st.setLong(2, Long.parseLong(channelId));
			ResultSet result = st.executeQuery(); 
			if(result.next()) {
				// count() always yields one row, so the else branch below is only a guard.
				int count = result.getInt("count");
				retValue = count>0;
			} else retValue = false;
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		
		return retValue;
	}
	
	/**
	 * Check if a query has any subscription in the repository
	 * @param queryId Identifier for the query to look for
	 * @return True if there is at least one subscription 
	 */
	@Override
	public boolean existsSubscriptionsByQuery(String queryId) throws SQLException
	{
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_QUERY);
			st.setLong(1, Long.parseLong(queryId));
			ResultSet result = st.executeQuery(); 
			if(result.next()) {
				int count = result.getInt("count");
				retValue = count>0;
			} else retValue = false;
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
		
	}

	/**
	 * Check if a query has any subscription on a channel in the repository
	 * @param queryId Identifier for the query to look for
	 * @param channelId Identifier for the channel to look for
	 * @return True if there is at least one subscription 
	 */
	@Override
	public boolean existsSubscriptionsByQueryChannel(String queryId, String channelId) throws SQLException
	{
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_QUERY_CHANNEL);
			st.setLong(1, Long.parseLong(queryId));
			st.setLong(2, Long.parseLong(channelId));
			ResultSet result = st.executeQuery(); 
			if(result.next()) {
				int count = result.getInt("count");
				retValue = count>0;
			} else retValue = false;
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
		
	}
	
	/**
	 * Find the subscription for a user , query and channel 
	 * @param userId User Identifier
	 * @param queryId Query Identidier
	 * @param channelId Channel Identifier
	 * @return  A QuerySubscriptionsData object for the subscription, or null if not found
	 */
	@Override
	public QuerySubscriptionsData getQuerySubscriptionByUserQueryChannel(String userId,
			String queryId, String channelId) throws SQLException {

		QuerySubscriptionsData retValue= null;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_SUBSCRIPTION_BY_QUERY_CHANNEL_USER); 
			st.setLong(1, Long.parseLong(queryId)); 
			st.setLong(2, Long.parseLong(channelId));
			st.setLong(3, Long.parseLong(userId));
			ResultSet result = st.executeQuery();
			if (result.next()) {
				retValue = (QuerySubscriptionsData) curRowData(result, DATA_OBJECT_CLASS);
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}
	
	/**
	 * Returns all the querySubscriptions existing in the repository for a particular user
	 * @param userId User Identifier 
	 * @return Collection of QuerySubscriptionsData
	 */
	@Override
	public ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId) throws SQLException {

		ArrayList<QuerySubscriptionsData> retValue = new ArrayList<QuerySubscriptionsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY_SUBSCRIPTIONS_FOR_USER); 
			st.setLong(1, Long.parseLong(userId));
			ResultSet result = st.executeQuery();
			while(result.next()) {
				QuerySubscriptionsData tmp = (QuerySubscriptionsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		
		return retValue;
	}
	
	@Override
	public ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(
			String userId, OrderByClause orderBy) throws SQLException {

		ArrayList<QuerySubscriptionsData> retValue = new ArrayList<QuerySubscriptionsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			// The order clause rewrites the base query text; the single user parameter must stay
			// the first placeholder after that rewrite.
			st = connection.prepareCall(orderBy.prepareQuery(Q_GET_QUERY_SUBSCRIPTIONS_FOR_USER)); 
			st.setLong(1, Long.parseLong(userId));
			ResultSet result = st.executeQuery();
			while(result.next()) {
				QuerySubscriptionsData tmp = (QuerySubscriptionsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}

		return retValue;
		
	}
	/**
	 * Returns all the querySubscriptions existing in the repository for a particular user and language
	 * @param userId User Identifier 
	 * @param language Language for the translation of the data
	 * @return Collection of QuerySubscriptionsData
	 */
	@Override
	public ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId, String language)
			throws SQLException {
		
		ArrayList<QuerySubscriptionsData> retValue = null;
		try {
			retValue = getQuerySubscriptionsByUser(userId);
			int listSize = retValue.size();
			for ( int sIndex=0; sIndex<listSize; sIndex++) {
				QuerySubscriptionsData subscription = retValue.get(sIndex);
				// Each subscription costs one channel lookup and one query lookup, so the work
				// grows with the number of subscriptions.
				setSubscriptionMessages(subscription,language);
			}
			
			return retValue;
		} catch (SQLException se ) {
			throw se;
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new SQLException( e.getMessage() );
		}
	}
	
	/**
	 * Returns all the querySubscriptions existing in the repository for a particular user and language
	 * @param userId User Identifier
	 * @param language Language for the translation of the data
	 * @return Collection of QuerySubscriptionsData
	 */
	@Override
	public ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId, String language,
			OrderByClause orderBy) throws SQLException {
		
		ArrayList<QuerySubscriptionsData> retValue = null;
		try {
			retValue = getQuerySubscriptionsByUser(userId, orderBy);
			int listSize = retValue.size();
			for ( int sIndex=0; sIndex<listSize; sIndex++) {
				QuerySubscriptionsData subscription = retValue.get(sIndex);
				setSubscriptionMessages(subscription,language);
			}
			return retValue;
		} catch ( SQLException se ) {
			throw se;
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new SQLException( e.getMessage() );
		}
	}
	
	/**
	 * Retrieves the number of query subscriptions the user has
	 * @param userId User Identifier
	 * @return A long with the number of subscriptions
	 */
	@Override
	public long getQuerySubscriptionsByUserCount(String userId)	throws SQLException {
		long retValue = 0;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY_SUBSCRIPTIONS_FOR_USER_COUNT); 
			st.setLong(1, Long.parseLong(userId));
			ResultSet result = st.executeQuery();
			// count(*) always returns one row, even when the user has no subscriptions, in which
			// case the value is 0.
			if(result.next()) {
				retValue = result.getLong("querySubscriptionsCount");
			} else {
				throw new SQLException( "Incorrect number of records returned from query. Expected one result." );
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}
 
	/**
	 * Adds a new query subscription for a query, channel and user
	 * @param queryId Query identifier
	 * @param channelId Channel identifier
	 * @param userId User Identifier for the subcription
	 */
	@Override
	public void insertQuerySubscription(String queryId,  String channelId,  String userId) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		int insertResult = -1;
		boolean auto = true;
		try {
			connection =  DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			st = connection.prepareCall(Q_CREATE_QUERY_SUBSCRIPTION);
			st.setLong(1, Long.parseLong(queryId));
			st.setLong(2, Long.parseLong(channelId));
			st.setLong(3, Long.parseLong(userId));
			insertResult = st.executeUpdate();
			// A successful insert adds exactly one row; any other count is rolled back and
			// reported as an error.
			if( insertResult != 1 ) {
				connection.rollback();
				throw new SQLException( "Incorrect number of records returned from insert" );
			}
			connection.commit();
		} finally {
			 try { st.close();        } catch (Throwable e) {  }	
			 try { connection.setAutoCommit(auto); connection.close(); } catch (Throwable e) {  }
		}
	}
	/**
	 * Check if a query has been subscribed by a user
	 * @param queryId Query Identifier
	 * @param channelId Channel Identifier
	 * @param userId User Identifier
	 * @return True if query has been susbcribed by the user 
	 */
	@Override
	public boolean isQuerySubscribedByUser(String queryId,  String channelId,  String userId) throws SQLException
	{
		boolean retValue=false;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			// True when the exact query, channel and user triple exists, matching the key used by
			// deleteQuerySubscription.
			st = connection.prepareCall(Q_IS_QUERY_SUBCRIPTED_BY_USER);
			st.setLong(1, Long.parseLong(queryId));
			st.setLong(2, Long.parseLong(channelId));
			st.setLong(3, Long.parseLong(userId));
			ResultSet result = st.executeQuery(); 
			if(result.next()) {
				int count = result.getInt("count");
				retValue = count>0;
			} else retValue = false;
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}
	
	/**
	 * Fills the display fields of a subscription from its channel and query. A null subscription
	 * is skipped; a channel or query lookup returning null throws NullPointerException.
	 */
	private void setSubscriptionMessages(QuerySubscriptionsData subscription, String language) throws SQLException, NamingException, CreateException {

		if(subscription != null) {
			ChannelData channel = ChannelFactoryHome.getFactory().getChannelById(subscription.getChannelId());
			QueriesData query = QueryFactoryHome.getFactory().getQueryById(subscription.getQueryId());
			subscription.setChannelName( channel.getName());
			subscription.setQueryName( query.getQueryName() );
			// The message key is the query's message id when it is non-empty, otherwise the query
			// name plus "Name", for example "StockPrice" gives "StockPriceName".
			subscription.setQueryDescription(AlertMessagesHome.getInstance().getMessage(query.getProviderId(), language, (query.getMessageId()!=null && !"".equals( query.getMessageId() )) ? query.getMessageId() : query.getQueryName()+"Name"));
			// Channel descriptions use the same fallback, taking the channel name plus "Name" when
			// the channel's message is null or empty.
			subscription.setChannelDescription(AlertMessagesHome.getInstance().getMessage(channel.getProvider(), language, (channel.getMessage()!=null && !"".equals( channel.getMessage() ))? channel.getMessage() : channel.getName()+"Name")); 
		}
		
	}
	

}
