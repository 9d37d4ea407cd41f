package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import model.dao.DataUtil;
import model.msg.AlertSubscriptionsData;
import model.msg.AlertsData;
import model.msg.ChannelData;

import util.sql.OrderByClause;

/**
 * Class : AlertSubscriptionsPostgresqlHome
 * Class that interfaces with the postgresql implementation of the data repository.
 * 
 */

  public class AlertSubscriptionsPostgresqlHome extends AlertSubscriptionsHome  
  {
  	/**
  	 * Appended to Q_IS_ALERT_SUBCRIPTED_BY_USER only when a channel id is given, so the channel
  	 * becomes the third parameter.
  	 */
  	private static final String AND_CHANNELID = " and channelid = ?";
		
	/**
	 * Not used by any method in this class; each query repeats its own select list.
	 */
	private static final String GET_SUBSCRIPTIONS_BASE="select alrtSubs.alertid as AlertId, alrtSubs.channelid as ChannelId, alrtSubs.userid as UserId from messages.alertsubscriptions alrtSubs";
	/** 
	* Creates a new AlertSubscriptionsPostgresqlHome object.
	* 
	*/

	public AlertSubscriptionsPostgresqlHome()
	{}

	private static final String Q_CREATE_ALERT_SUBSCRIPTION = "insert into messages.alertsubscriptions (alertid,channelid,userid) values(?,?,?)";
	/**
	 * Parameter order is user id first, then channel id, which is the reverse of the method's
	 * argument order.
	 */
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_USER_CHANNEL = "select count(alertid) as count from messages.alertsubscriptions where userid = ? and channelid = ?";
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_ALERT = "select count(alertid) as count from messages.alertsubscriptions where alertid = ?";
	private static final String Q_EXISTS_SUBSCRIPTIONS_BY_ALERT_CHANNEL = "select count(alertid) as count from messages.alertsubscriptions where alertid = ? and channelid = ?";
	/**
	 * Column aliases must match what curRowData expects for AlertSubscriptionsData; parameters are
	 * alert, channel, user in that order.
	 */
	private static final String Q_GET_ALERT_CHANNEL_SUBSCRIPTION_FOR_USER = "select alrtSubs.alertid as AlertId, alrtSubs.channelid as ChannelId, alrtSubs.userid as UserId from messages.alertsubscriptions alrtSubs where alrtSubs.alertid = ? and alrtSubs.channelid = ? and alrtSubs.userid = ? ";
	private static final String Q_GET_ALERT_CHANNEL_SUBSCRIPTIONS = "select alrtSubs.alertid as AlertId, alrtSubs.channelid as ChannelId, alrtSubs.userid as UserId from messages.alertsubscriptions alrtSubs where alrtSubs.alertid = ? and alrtSubs.channelid = ? ";
	private static final String Q_GET_ALERT_SUBSCRIPTIONS = "select alrtSubs.alertid as AlertId, alrtSubs.channelid as ChannelId, alrtSubs.userid as UserId from messages.alertsubscriptions alrtSubs where alrtSubs.alertid = ? ";
	private static final String Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER = "select alrtSubs.alertid as AlertId, alrtSubs.channelid as ChannelId, alrtSubs.userid as UserId from messages.alertsubscriptions alrtSubs where alrtSubs.userid = ? ";
	/**
	 * count(*) always returns exactly one row, so getAlertSubscriptionsByUserCount treats an empty
	 * result as an error.
	 */
	private static final String Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER_COUNT = "select count(*) as alertSubscriptionsCount from messages.alertsubscriptions alrtSubs where alrtSubs.userid = ? ";
	/**
	 * Parameter order is user id then alert id; AND_CHANNELID may be appended, adding a third
	 * parameter.
	 */
	private static final String Q_IS_ALERT_SUBCRIPTED_BY_USER = "select count(alertid) as count from messages.alertsubscriptions where userid = ? and alertid = ?";
	private static final String Q_REMOVE_ALERT_CHANNEL_SUBSCRIPTIONS = "delete from messages.alertsubscriptions where alertid = ? and channelid = ? ";
	/**
	 * Matches at most the single row for the alert, channel and user triple, so callers expect an
	 * update count of exactly one.
	 */
	private static final String Q_REMOVE_ALERT_SUBSCRIPTION = "delete from messages.alertsubscriptions where alertid = ? and channelid = ? and userid = ? ";
	
	// Variable for control System of Singleton Pattern
	private static AlertSubscriptionsPostgresqlHome instance = new AlertSubscriptionsPostgresqlHome();
	
	

	/**
	 * Gets the singleton HomeManager Instance.
	 */
	public static AlertSubscriptionsPostgresqlHome getHome() 
	{
		// Created eagerly when the class loads, so every caller shares this one stateless
		// instance.
		return instance;
	}

	/**
	 * Creates a new alert subscription.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 * @param theUserId the user id
	 *
	 * 
	 */

	@Override
	public void createAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException
	{
		Connection        connection = null;
		PreparedStatement st         = null;
		// Starts at -1 so that a failure before executeUpdate never looks like a one-row success.
		int               insertResult = -1;
		boolean           auto       = true;
		try
		{
		    connection = DataUtil.getRepositoryConnection();
		    // The original auto-commit mode is saved here so the finally block can restore it
		    // before the connection is closed.
		    auto = connection.getAutoCommit();
		    connection.setAutoCommit(false);
		    // Each id must parse as a long; a null or non-numeric string throws
		    // NumberFormatException before anything is executed.
		    st = connection.prepareCall(Q_CREATE_ALERT_SUBSCRIPTION);
		    // Populates the call
		    st.setLong(1, Long.parseLong(theAlertId));
		    st.setLong(2, Long.parseLong(theChannelId));
			st.setLong(3, Long.parseLong(theUserId));
		    insertResult = st.executeUpdate();
		    // Any count other than one is rolled back and reported as an SQLException, so the
		    // caller sees a failure and nothing is committed.
		    if ( insertResult != 1)
		    {
				connection.rollback();
		        throw new SQLException("Incorrect number of records returned from insert");
		    }
		    connection.commit();
	  	}
		finally
		{ 
			// If the connection could not be obtained, st and connection are still null; the
			// swallowed Throwable hides that NullPointerException along with any close failure.
			try{ st.close(); } catch(Throwable e){}
			try{
				// Restores auto-commit before the connection is closed, so a pooled connection
				// goes back in the mode it had when it was taken.
				connection.setAutoCommit(auto);
				connection.close();
			} catch(Throwable e){}
		}
	}

	/**
	 * Removes an alert subscription for the User.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 * @param theUserId the User id
	 *
	 * 
	 */

	@Override
	public void deleteAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException
	{
		Connection        connection = null;
		PreparedStatement st         = null;
		int               deleteResult = -1;
		boolean           auto       = true;
		try
		{
		    connection = DataUtil.getRepositoryConnection();
		    auto = connection.getAutoCommit();
		    connection.setAutoCommit(false);
		    st = connection.prepareCall(Q_REMOVE_ALERT_SUBSCRIPTION);
		    st.setLong(1, Long.parseLong(theAlertId));
		    st.setLong(2, Long.parseLong(theChannelId));
		    st.setLong(3, Long.parseLong(theUserId));
		    deleteResult = st.executeUpdate();
		    // Removing a subscription that does not exist gives zero rows, which is rolled back
		    // and raised as an SQLException rather than ignored.
		    if ( deleteResult != 1)
		    {
				connection.rollback();
		        throw new SQLException("Incorrect number of records returned from delete");
		    }
		    connection.commit();
	  	}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{
				connection.setAutoCommit(auto);
				connection.close();
			} catch(Throwable e){}
	  	}
	}
  
	/**
	 * Removes all the subscriptions to the alert on the channel, regardless of the user.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 *
	 * 
	 */

	@Override
	public void deleteAllAlertSubscriptions(String theAlertId, String theChannelId) throws SQLException
	{
		Connection        connection = null;
		PreparedStatement st         = null;
		boolean           auto       = true;
		try
		{
		    connection = DataUtil.getRepositoryConnection();
		    auto = connection.getAutoCommit();
		    connection.setAutoCommit(false);
		    st = connection.prepareCall(Q_REMOVE_ALERT_CHANNEL_SUBSCRIPTIONS);
		    st.setLong(1, Long.parseLong(theAlertId));
		    st.setLong(2, Long.parseLong(theChannelId));
		    // The row count is not checked, so deleting when no subscriptions match still commits
		    // and returns normally.
		    st.executeUpdate();
		    connection.commit();
	  	}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{
				connection.setAutoCommit(auto);
				connection.close();
			} catch(Throwable e){}
	  	}
	}
  
	/**
	 * Returns true if existing subscriptions exist for this channel/user combination
	 *
	 * @param theChannelId the channel id
	 * @param theUserId the user id
	 *
	 * @return the exist alert subscriptions
	 *
	 * 
	 */

	@Override
	public boolean existsAlertSubscriptionsByUserChannel(String theChannelId, String theUserId) throws SQLException
	{
		boolean retValue = false;
		Connection        connection = null;
		PreparedStatement st         = null;
		try
		{
	    	connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_USER_CHANNEL);
			// The user id is bound first to match the order of the placeholders in the query, not
			// the order of the arguments.
			st.setLong(1, Long.parseLong(theUserId));
			st.setLong(2, Long.parseLong(theChannelId));
			ResultSet qResult=st.executeQuery();
			// A count query always returns one row, so the else branch only guards against an
			// unexpected empty result.
			if ( qResult.next() )
			{
				int count = qResult.getInt("count");
				retValue = (count >0);
			}
			else 
			{
				retValue = false;
			}
		}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
	  	}
		return retValue;
	}
  

	/**
	 * Returns true if subscriptions exist for this alert id
	 *
	 * @param theAlertId the alert id
	 *
	 * @return the exists subscriptions
	 *
	 * 
	 */

	@Override
	public boolean existsSubscriptionsByAlert(String theAlertId) throws SQLException
	{
		boolean retValue = false;
		Connection        connection = null;
		PreparedStatement st         = null;
		try
		{
	    	connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_ALERT);
			st.setLong(1, Long.parseLong(theAlertId));
			ResultSet qResult=st.executeQuery();
			if ( qResult.next() )
			{
				int count = qResult.getInt("count");
				retValue = (count>0);
			}
			else 
			{
				retValue = false;
			}
		}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
	  	}
		return retValue;
	}

	/**
	 * Returns true if subscriptions exist for this alert id and channel id
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 *
	 * @return the exists subscriptions
	 *
	 * 
	 */

	@Override
	public boolean existsSubscriptionsByAlertChannel(String theAlertId, String theChannelId) throws SQLException
	{
		boolean retValue = false;
		Connection        connection = null;
		PreparedStatement st         = null;
		try
		{
	    	connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_EXISTS_SUBSCRIPTIONS_BY_ALERT_CHANNEL);
			st.setLong(1, Long.parseLong(theAlertId));
			st.setLong(2, Long.parseLong(theChannelId));
			ResultSet qResult=st.executeQuery();
			if ( qResult.next() )
			{
				int count = qResult.getInt("count");
				retValue = (count>0);
			}
			else 
			{
				retValue = false;
			}
		}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
	  	}
		return retValue;
	}
  
	/**
	 *  Returns the user's subscription to the alert on the given channel,
	 *  or null if there is none.
	 *
	 * @param theUserId the user id
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 *
	 * @return the alert subscription for user
	 *
	 * 
	 */

	@Override
	public AlertSubscriptionsData getAlertChannelSubscriptionForUser(String theUserId, String theAlertId, String theChannelId) throws SQLException
	{
		AlertSubscriptionsData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
	    		connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERT_CHANNEL_SUBSCRIPTION_FOR_USER);
			// Binds alert, channel, user to match the query even though the method takes the user
			// id first.
			st.setLong(1, Long.parseLong(theAlertId));
			st.setLong(2, Long.parseLong(theChannelId));
			st.setLong(3, Long.parseLong(theUserId));
			ResultSet qResult=st.executeQuery();
			// Only the first matching row is used; null is returned when no subscription exists.
			if ( qResult.next() )
			{
				retValue = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
			}
		}
		finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
		}
		return retValue;
	}


    
    /**
	 * Gets all the alert subscriptions for the specified alert and channel.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 *
	 * @return the alert channel subscriptions
	 *
	 * 
	 */
	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertChannelSubscriptions(String theAlertId, String theChannelId)throws SQLException 
	{
	java.util.ArrayList<AlertSubscriptionsData> retValue = 
	new java.util.ArrayList<AlertSubscriptionsData>();
	Connection connection = null;
	PreparedStatement st = null;
	try
	{
		    connection = DataUtil.getRepositoryConnection();
		st = connection.prepareCall(Q_GET_ALERT_CHANNEL_SUBSCRIPTIONS);
		st.setLong(1, Long.parseLong(theAlertId));
		st.setLong(2, Long.parseLong(theChannelId));
		// Returns an empty list rather than null when no subscriptions match.
		ResultSet qResult=st.executeQuery();
		while (qResult.next() )
		{
			AlertSubscriptionsData tmp = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
			retValue.add(tmp);
		}
  		}
  		finally
  		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
  		}
  		return retValue;
  	}  

	/**
	 * Gets all the alert subscriptions for the specified alert.
	 *
	 * @param theAlertId the alert id
	 *
	 * @return the alert subscriptions
	 *
	 * 
	 */
	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptions(String theAlertId)throws SQLException 
	{
	java.util.ArrayList<AlertSubscriptionsData> retValue = 
	new java.util.ArrayList<AlertSubscriptionsData>();
	Connection connection = null;
	PreparedStatement st = null;
	try
	{
		    connection = DataUtil.getRepositoryConnection();
		st = connection.prepareCall(Q_GET_ALERT_SUBSCRIPTIONS);
		st.setLong(1, Long.parseLong(theAlertId));
		ResultSet qResult=st.executeQuery();
		while (qResult.next() )
		{
			AlertSubscriptionsData tmp = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
			retValue.add(tmp);
		}
  		}
  		finally
  		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
  		}
  		return retValue;
  	}  

	/**
	 * Gets all the alert subscriptions for a user.
	 *
	 * @param userId the user id
	 *
	 * @return the alert subscriptions by user
	 *
	 * 
	 */
	
	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String userId) throws SQLException 
	{
		java.util.ArrayList<AlertSubscriptionsData> retValue = 
			new java.util.ArrayList<AlertSubscriptionsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
	    	connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER);
			st.setLong(1, Long.parseLong(userId));
			ResultSet qResult=st.executeQuery();
			while (qResult.next() )
			{
				AlertSubscriptionsData tmp = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
  		}
		finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
		}
  		return retValue;
	}
	
	
  	/**--------------------------------------------------------------------------
        * Gets all the alert subscriptions for a user, with the alert and channel
        * names and descriptions set in the specified language.
        *
        * @param userId the user's identifer
        * @param language the current language
        *
        * @return an ArrayList of the user's alert subscriptions
        * @see java.util.ArrayList
        *--------------------------------------------------------------------------
        */
	
		  @Override
		  public ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String userId, String language)throws SQLException 
		  {
			  ArrayList<AlertSubscriptionsData> retValue = null;
			  try
			  {
				  // Get the subscription data
				  retValue  = getAlertSubscriptionsByUser(userId);
				  int listSize = retValue.size();
				  for ( int sIndex = 0; sIndex < listSize ; sIndex++ )
				  {
					  AlertSubscriptionsData subscription = (AlertSubscriptionsData)retValue.get(sIndex);
					  // Each subscription causes separate alert, channel and message lookups, so
					  // the cost grows with the number of subscriptions.
					  setSubscriptionMessages(subscription,language);
				  }
				  return retValue;
			  }
		catch(SQLException se )
		{
			// SQL errors are passed on unchanged; any other failure, such as naming or create
			// errors from the lookups, is wrapped in an SQLException that keeps only the message.
			throw se;
	}
		  catch(Exception e )
			{

				e.printStackTrace();
				throw new SQLException(e.getMessage());
		}
	}

	/**
	 * Gets all the alert subscriptions for a user in the specified order.
	 *
	 * @param theUserId the user id
	 * @param theOrderByClause the OrderBy clause
	 *
	 * @return the alert subscriptions by user
	 *
	 * 
	 */
	
	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String theUserId, OrderByClause theOrderByClause) throws SQLException
	{
		java.util.ArrayList<AlertSubscriptionsData> retValue = 
		new java.util.ArrayList<AlertSubscriptionsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
		    connection = DataUtil.getRepositoryConnection();
			// The OrderByClause builds the final SQL from the base user query; the user id stays
			// the only bound parameter.
			String tmpQuery = theOrderByClause.prepareQuery(Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER);
			st = connection.prepareCall(tmpQuery);
			st.setLong(1, Long.parseLong(theUserId));
			ResultSet qResult=st.executeQuery();
			while (qResult.next() )
			{
				AlertSubscriptionsData tmp = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
	  	}
  		finally
  		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
  		}
  		return retValue;
  	}

//---------------------------------------------------------------------------------------
// Returns the user's alert subscriptions in the specified order, with the alert and
// channel names and descriptions set in the given language.
//---------------------------------------------------------------------------------------

	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String theUserId, String theLocale, OrderByClause theOrderByClause) throws SQLException 
	{
		java.util.ArrayList<AlertSubscriptionsData> retValue = null;
		try
		 {
			// Get the subscription data
			retValue  = getAlertSubscriptionsByUser(theUserId, theOrderByClause);
			int listSize = retValue.size();
			for ( int sIndex = 0; sIndex < listSize ; sIndex++ )
			{
				AlertSubscriptionsData subscription = (AlertSubscriptionsData)retValue.get(sIndex);
				setSubscriptionMessages(subscription,theLocale);
			}
			return retValue;
		}
		catch(SQLException se )
		{
			throw se;
		}
		catch(Exception e )
		{

			e.printStackTrace();
			throw new SQLException(e.getMessage());
		}
	}


	/**
	 * Returns the number of subscription rows for the user; at least one result row is required,
	 * otherwise an SQLException is thrown.
	 */
	@Override
	public long getAlertSubscriptionsByUserCount(String theUserId)throws SQLException 
   	{
		long retValue = 0L;
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER_COUNT);
			st.setLong(1, Long.parseLong(theUserId));
			ResultSet qResult=st.executeQuery();
			if ( qResult.next() )
			{
				retValue = qResult.getLong("alertSubscriptionsCount");
			}
			else 
			{
				throw new SQLException("Incorrect number of records returned from query. Expected one result.");
			}
			}
		finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
		}
		return retValue;
	}

	/**
	 * Gets a list of alerts to which user is subscribed.
	 *
	 * @param theExternalUserId the user id
	 *
	 * @return the subscriptions for user
	 *
	 * 
	 */

	@Override
	public java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsForUser(String theExternalUserId) throws SQLException 
	{
		java.util.ArrayList<AlertSubscriptionsData> retValue = 
			new java.util.ArrayList<AlertSubscriptionsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
			connection = DataUtil.getRepositoryConnection();
			// Runs the same query as getAlertSubscriptionsByUser(String), so the external user id
			// must also parse as a long.
			st = connection.prepareCall(Q_GET_ALERT_SUBSCRIPTIONS_FOR_USER);
			st.setLong(1, Long.parseLong(theExternalUserId));
			ResultSet qResult=st.executeQuery();
			while (qResult.next() )
			{
				AlertSubscriptionsData tmp = (AlertSubscriptionsData) curRowData(qResult, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
			}
		finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
		}
		return retValue;
	}

	/**
	* Inserts an alert subscription for the User.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 * @param theUserId the user id
	 *
	 * 
	 */
	@Override
	public void insertAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException
	{
		Connection        connection   = null;
		PreparedStatement st           = null;
    	int               insertResult = -1;
		boolean           auto         = true;
	    try
	    {
		    connection = DataUtil.getRepositoryConnection();
		    auto = connection.getAutoCommit();
		    connection.setAutoCommit(false);
	    	st = connection.prepareCall(Q_CREATE_ALERT_SUBSCRIPTION);
	    	// Populates the call
		    st.setLong(1, Long.parseLong(theAlertId));
		    st.setLong(2, Long.parseLong(theChannelId));
		    st.setLong(3, Long.parseLong(theUserId));
		    insertResult = st.executeUpdate();
		    // Same single-row check as createAlertSubscription: anything other than one inserted
		    // row is rolled back.
		    if ( insertResult != 1)
		    {
				connection.rollback();
		        throw new SQLException("Incorrect number of records returned from insert");
		    }
		    connection.commit();
	  	}
		finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{
				connection.setAutoCommit(auto);
				connection.close();
			} catch(Throwable e){}
		}
	}

	
	/**
	 * Determines whether an alert is currently subscribed by the user.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id, or null for any channel
	 * @param theUserId the user id
	 *
	 * @return true if the user has a matching subscription
	 *
	 * 
	 */
	  @Override
	  public boolean isAlertSubscribedByUser( String theAlertId, String theChannelId, String theUserId) throws SQLException
	  {
	      boolean           retValue      = false;
	      Connection        connection    = null;
	      PreparedStatement st            = null;
	      StringBuffer      query         = new StringBuffer(Q_IS_ALERT_SUBCRIPTED_BY_USER);

	      // Get a handle to the database connection
	      try
	      {
			  connection = DataUtil.getRepositoryConnection();
  		  	  // Prepare our query
  		  	  if (theChannelId != null) // If a ChannelId has been dpecifed
  		  	  {
  		  		  query.append(AND_CHANNELID);
  		  	  }
			  st = connection.prepareCall(query.toString());
			  // Placeholders one and two are user then alert whether or not the channel clause was
			  // appended.
			  st.setLong(1, Long.parseLong(theUserId));
			  st.setLong(2, Long.parseLong(theAlertId));
			  if ( theChannelId != null )
			  {
				  // Bound only when AND_CHANNELID was appended, keeping the parameter count equal
				  // to the placeholders.
				  st.setLong(3, Long.parseLong(theChannelId));
			  }

			  // Execute our query, should return one row
			  ResultSet qResult = st.executeQuery();
			  if ( qResult.next() )
			  {
				  int count = qResult.getInt("count");
				  retValue = (count >0);
			  }
			  else 
			  {
				  retValue = false;
			  }
	      }
		  finally
	      {
			  try{ st.close(); } catch(Throwable e){}
			  try{ connection.close(); } catch(Throwable e){}
	      }
	      return retValue;
	  }

	/**
	 * Removes an alert subscription for the User.
	 *
	 * @param theAlertId the alert id
	 * @param theChannelId the channel id
	 * @param theUserId The User ID
	 *
	 * 
	 */

	@Override
	public void removeAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException
	{
		Connection        connection = null;
		PreparedStatement st         = null;
		int               deleteResult = -1;
		boolean           auto       = true;
		try
		{
		    connection = DataUtil.getRepositoryConnection();
		    auto = connection.getAutoCommit();
		    connection.setAutoCommit(false);
		    st = connection.prepareCall(Q_REMOVE_ALERT_SUBSCRIPTION);
		    st.setLong(1, Long.parseLong(theAlertId));
		    st.setLong(2, Long.parseLong(theChannelId));
		    st.setLong(3, Long.parseLong(theUserId));
		    deleteResult = st.executeUpdate();
		    if ( deleteResult != 1)
		    {
				connection.rollback();
		        throw new SQLException("Incorrect number of records returned from delete");
		    }
		    connection.commit();
	  	}
	  	finally
	  	{
			try{ st.close(); } catch(Throwable e){}
			try{
				connection.setAutoCommit(auto);
				connection.close();
			} catch(Throwable e){}
	  	}
	}

	/**
	 *	Sets the Alert/Channel names and descriptions
	 * 
	 * @param theSubscription
	 * @param theLanguage
	 * 
	 */
	
	private void setSubscriptionMessages(AlertSubscriptionsData theSubscription,String theLanguage) throws SQLException,NamingException , CreateException 
	{
		// A null subscription is left untouched; the lookups below assume the alert and channel
		// exist, or getAlertName and getProvider are called on null.
		if ( theSubscription != null )
		{
			ChannelData            tmpCdata = null;
			AlertsData             tmpAdata = null;
			tmpCdata = ChannelFactoryHome.getFactory().getChannelById(theSubscription.getChannelId());
			tmpAdata = (AlertsData)AlertFactoryHome.getFactory().getAlertById(theSubscription.getAlertId());
			theSubscription.setAlertName(tmpAdata.getAlertName());
			// When the alert has no message id, or an empty one, the key falls back to the alert
			// name plus "Name", for example alert "Foo" looks up "FooName".
			theSubscription.setAlertDescription(AlertMessagesHome.getInstance().getMessage(tmpAdata.getProviderId(),theLanguage,(tmpAdata.getMessageId()!=null && !"".equals(tmpAdata.getMessageId())?tmpAdata.getMessageId():tmpAdata.getAlertName()+"Name")));
			// The channel description uses the same fallback: its message key, or the channel name
			// plus "Name" when that key is null or empty.
			theSubscription.setChannelDescription(AlertMessagesHome.getInstance().getMessage(tmpCdata.getProvider(),theLanguage,(tmpCdata.getMessage()!=null && !"".equals(tmpCdata.getMessage())?tmpCdata.getMessage():tmpCdata.getName()+"Name")));
		}
	}


  }
