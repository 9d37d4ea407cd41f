/*
 * Stores and reads the rows of messages.querieschannels, each of which links a query to a channel
 * with a start date, an end date and a status flag. The data-access methods each take a repository
 * connection from DataUtil, run one statement, turn rows into QueriesChannelsData through the
 * inherited curRowData, and close the statement and connection in finally. Writes turn autocommit
 * off, demand exactly one affected row, commit or roll back, and then restore the earlier
 * autocommit mode. The "valid" lookups return active, in-date pairings on the user's channel that
 * the user has not yet subscribed to, limited to a list of group ids. The overloads that take a
 * language then fill in descriptions through setQueryChannelMessages. One shared instance is
 * reached through getHome.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.dao.DataUtil;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;
import model.msg.ChannelData;
import model.msg.QueriesChannelsData;
import model.msg.QueriesData;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class QueryChannelPostgresqlHome extends QueryChannelHome
{
	/**
	 * deleteQuery requires this to remove exactly one row. Zero matches is treated as an error and
	 * rolled back.
	 */
	private static final String D_DELETE_QUERY = 
		"delete from messages.querieschannels where queryid = ? and channelid = ?";
	
	private static final String GET_QUERIES_CHANNELS_BASE = "select "+
		"qrs.name as QueryName, "+
		"chns.name as ChannelName, "+
		"qrsChnls.queryid as QueryId, "+
		"qrsChnls.channelid as ChannelId, "+
		"to_char(qrsChnls.startdate,'DD-MM-YYYY') as StartDate,"+
		"to_char(qrsChnls.enddate,'DD-MM-YYYY') as EndDate, "+
		"qrsChnls.status as Status "+ 
		"from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls ";
		
	private static final String I_INSERT_QUERY = 
		"insert into messages.querieschannels (queryid,channelid,startdate,enddate,status) "+
			"values(?,?,?,?,?)";
			
	/**
	 * Joins queries and channels to the link row so both names come back with it. The two dates
	 * are returned as text in day-month-year form rather than as timestamps.
	 */
	private static final String Q_GET_QUERIES_BY_CHANNEL = "select "+
		"qrs.name as QueryName, "+
		"chns.name as ChannelName, "+
		"qrsChnls.queryid as QueryId, "+
		"qrsChnls.channelid as ChannelId, "+
		"to_char(qrsChnls.startdate,'DD-MM-YYYY') as StartDate,"+
		"to_char(qrsChnls.enddate,'DD-MM-YYYY') as EndDate, "+
		"qrsChnls.status as Status "+ 
		"from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls " +
		" where "+
			"qrs.queryid = qrsChnls.queryid and "+ 
			"chns.channelid = qrsChnls.channelid "+
			" and "+
			"qrsChnls.channelid = ?";
	
	/**
	 * Uses the same joins and filter as Q_GET_QUERIES_BY_CHANNEL, so its count equals the number
	 * of rows that query returns. The two WHERE clauses must be kept in step.
	 */
	private static final String Q_GET_QUERIES_BY_CHANNEL_COUNT = "select "+
		"count(*) as queryChannelsCount "+
		" from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls " +
		" where "+
			"qrs.queryid = qrsChnls.queryid and "+ 
			"chns.channelid = qrsChnls.channelid "+
			" and "+
			"qrsChnls.channelid = ?";
	
	/**
	 * Returns at most the pairing for one query id and one channel id. getQueryChannel reads only
	 * the first row.
	 */
	private static final String Q_GET_QUERY_CHANNEL = "select "+
		"qrs.name as QueryName, "+
		"chns.name as ChannelName, "+
		"qrsChnls.queryid as QueryId, "+
		"qrsChnls.channelid as ChannelId, "+
		"to_char(qrsChnls.startdate,'DD-MM-YYYY') as StartDate,"+
		"to_char(qrsChnls.enddate,'DD-MM-YYYY') as EndDate, "+
		"qrsChnls.status as Status "+ 
		"from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls " +
		" where "+
			"qrs.queryid = qrsChnls.queryid and "+ 
			"chns.channelid = qrsChnls.channelid "+
			" and "+
			"qrsChnls.queryid = ? and "+
			"qrsChnls.channelid = ? ";
	
	/**
	 * Keeps a row only if its status is 'true', the current time lies between its start and end
	 * dates, its channel is the given user's channel, and the user has no subscription to that
	 * query on that channel. The text ends with "qrs.groupid in ", so every caller must append a
	 * parenthesised group list before preparing it.
	 */
	private static final String Q_VALID_QUERY_CHANNELS = "select "+
		"qrs.name as QueryName, "+
		"chns.name as ChannelName, "+
		"qrsChnls.queryid as QueryId, "+
		"qrsChnls.channelid as ChannelId, "+
		"to_char(qrsChnls.startdate,'DD-MM-YYYY') as StartDate,"+
		"to_char(qrsChnls.enddate,'DD-MM-YYYY') as EndDate, "+
		"qrsChnls.status as Status "+ 
		"from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls ," +
		" messages.users usrs "+
		" where "+
			"qrs.queryid = qrsChnls.queryid and "+ 
			"chns.channelid = qrsChnls.channelid and "+
			"  qrsChnls.status = 'true' and "+
			"  current_timestamp between qrsChnls.startdate and qrsChnls.enddate and "+
			"  qrsChnls.channelid = usrs.channelid and "+
			"  usrs.userid = ? and "+
			"  usrs.userid not in ( select qrssubs.userid from messages.querysubscriptions qrssubs "+
			"where qrs.queryid = qrssubs.queryid and chns.channelid = qrssubs.channelid and "+
			"qrssubs.userid = usrs.userid ) and "+
			"  qrs.groupid in ";
	
	/**
	 * Count form of Q_VALID_QUERY_CHANNELS with an identical filter. It also needs a group list
	 * appended, and any change to one WHERE clause must be made in the other.
	 */
	private static final String Q_VALID_QUERY_CHANNELS_COUNT = "select "+
		"count(*) as queryChannelsCount "+
		" from messages.channels chns, messages.queries qrs, messages.querieschannels qrsChnls ," +
		" messages.users usrs "+
		" where "+
			"qrs.queryid = qrsChnls.queryid and "+ 
			"chns.channelid = qrsChnls.channelid and "+
			"  qrsChnls.status = 'true' and "+
			"  current_timestamp between qrsChnls.startdate and qrsChnls.enddate and "+
			"  qrsChnls.channelid = usrs.channelid and "+
			"  usrs.userid = ? and "+
			"  usrs.userid not in ( select qrssubs.userid from messages.querysubscriptions qrssubs "+
			"where qrs.queryid = qrssubs.queryid and chns.channelid = qrssubs.channelid and "+
			"qrssubs.userid = usrs.userid ) and "+
			"  qrs.groupid in ";
	
	/**
	 * Binds the dates and status first and the two ids last, and updateQuery sets its parameters
	 * in that order.
	 */
	private static final String U_UPDATE_QUERY = "update messages.querieschannels "+
		"set startdate = ?, enddate = ?, status = ? "+
			"where queryid = ? "+
				"and channelid = ?";
	
	/**
	 * Created eagerly when the class loads, and shared by every caller of getHome.
	 */
	private static QueryChannelPostgresqlHome instance = new QueryChannelPostgresqlHome();
	
	public static QueryChannelPostgresqlHome getHome()
	{
		return instance;
	}

	
	/**
	 * A non-numeric id throws NumberFormatException once autocommit is already off. The finally
	 * block still restores the mode and closes the connection.
	 */
	public void deleteQuery(String queryId, String channelId) throws SQLException 
	{
		Connection connection = null;
		PreparedStatement stQCRemove = null;
		int deleteResult = -1;
		boolean auto = true;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			// The original autocommit mode is saved here so that the finally block can put it back
			// before the connection is closed.
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			
			stQCRemove = connection.prepareCall(D_DELETE_QUERY);
			stQCRemove.setLong(1,Long.parseLong(queryId));
			stQCRemove.setLong(2,Long.parseLong(channelId));

			deleteResult = stQCRemove.executeUpdate();
			if (deleteResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned "+
					"from sql statement");
			}
			connection.commit();
        }
        finally
        {
        	// If getting the connection failed, the statement is still null here. The resulting
        	// NullPointerException is swallowed by the Throwable catch, as are close failures.
        	try { stQCRemove.close(); } catch (Throwable e) {}
            try
            {
            	connection.setAutoCommit(auto);
            	connection.close();
            }
            catch (Throwable e) {}
        }
	}

	
	/**
	 * Returns every pairing for the channel in whatever order the database yields. The list is
	 * empty, not null, when there are none.
	 */
	public ArrayList<QueriesChannelsData> getQueriesByChannel(String channelId) throws SQLException 
	{
		ArrayList<QueriesChannelsData> retValue = new ArrayList<QueriesChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERIES_BY_CHANNEL);
			st.setLong(1,Long.parseLong(channelId));
			
			ResultSet result = st.executeQuery();
			
			while (result.next()) {
				QueriesChannelsData tmp = 
					(QueriesChannelsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
        }
        finally
        {
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.close();
            }
            catch (Throwable e) {}
        }
		
		return retValue;
	}

	
	public ArrayList<QueriesChannelsData> getQueriesByChannel(
		String channelId, OrderByClause orderBy) throws SQLException
	{
		ArrayList<QueriesChannelsData> retValue = new ArrayList<QueriesChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			// Ordering is added by passing the SQL text through orderBy.prepareQuery before
			// preparing it. The single bound parameter stays the channel id.
			st = connection.prepareCall(orderBy.prepareQuery(Q_GET_QUERIES_BY_CHANNEL));
			st.setLong(1,Long.parseLong(channelId));
			
			ResultSet result = st.executeQuery();
			
			while (result.next()) {
				QueriesChannelsData tmp = 
					(QueriesChannelsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
        }
        finally
        {
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.close();
            }
            catch (Throwable e) {}
        }
		
		return retValue;
	}
	
	
	public long getQueriesByChannelCount(String channelId) throws SQLException
	{
		long retValue = 0l;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERIES_BY_CHANNEL_COUNT);
			st.setLong(1,Long.parseLong(channelId));
			
			ResultSet result = st.executeQuery();
			
			// count(*) yields one row even when nothing matches, in which case the value is 0. The
			// else branch is only a guard.
			if (result.next())
			{	
				retValue = result.getLong("queryChannelsCount");
			}	
			else
			{
				throw new SQLException("Incorrect number of records returned from query."+
					" Expected one result.");
			}
			
		}
		finally
        {
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.close();
            }
            catch (Throwable e) {}
        }
		
		return retValue;
	}


	/**
	 * Returns null rather than throwing when the pairing does not exist.
	 */
	public QueriesChannelsData getQueryChannel(String queryId, String channelId)
		throws SQLException
	{
		QueriesChannelsData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY_CHANNEL);
			st.setLong(1,Long.parseLong(queryId));
			st.setLong(2,Long.parseLong(channelId));
			
			ResultSet result = st.executeQuery();
			
			
			if (result.next())
			{	
				retValue = (QueriesChannelsData) curRowData(result, DATA_OBJECT_CLASS);
			}	
			
			
		}
		finally
		{
	    	try { st.close(); } catch (Throwable e) {}
	        try
	        {
	        	connection.close();
	        }
	        catch (Throwable e) {}
		}
			
		return retValue;
	}
	

	public ArrayList<QueriesChannelsData> getValidQueryChannels(Long userId,
		ArrayList<Short> userGroups, OrderByClause orderBy) throws SQLException
	{
		ArrayList<QueriesChannelsData> retValue = new ArrayList<QueriesChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			// The group ids are appended straight into the SQL as an IN list, so the statement has
			// a single bound parameter (the user id). An empty userGroups list yields "in (null)",
			// which matches no rows.
			StringBuffer sqlCode = new StringBuffer(Q_VALID_QUERY_CHANNELS);
			sqlCode.append(" (");

			// Tracks whether any group id has been written yet. For groups [3, 7] the suffix
			// becomes " (3,7) ". If the flag is still true after the loop, the list was empty.
			Boolean first = true;
			for (Short groupID : userGroups)
			{
				if (!first) sqlCode.append(",");
				sqlCode.append(groupID);
				first = false;
			}
			if (first) sqlCode.append("null");

			sqlCode.append(") ");

			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(orderBy.prepareQuery(sqlCode.toString()));
			// userId is unboxed here, so a null id throws NullPointerException.
			st.setLong(1, userId);

			ResultSet result = st.executeQuery();
			
			while (result.next())
			{
				QueriesChannelsData tmp = 
					(QueriesChannelsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally
		{
			try { st.close(); } catch (Throwable e) {}
			try
			{
				connection.close();
			}
			catch (Throwable e) {}
		}
		
		return retValue;
	}

	
	/**
	 * Runs the ordered lookup and then fills in the query and channel descriptions of each row in
	 * place. SQLException passes through unchanged. Any other failure, such as a naming, create or
	 * runtime error from the lookups, is printed and rethrown as SQLException carrying its
	 * message.
	 */
	public ArrayList<QueriesChannelsData> getValidQueryChannels(Long userId,
		ArrayList<Short> userGroups, String language, OrderByClause orderBy) throws SQLException
	{
		ArrayList<QueriesChannelsData> retValue = null;
		
		try
		{
			retValue = getValidQueryChannels(userId, userGroups, orderBy);
			
			int listSize = retValue.size();
			QueriesChannelsData queryChannel = null;
			for(int aIndex = 0; aIndex < listSize; aIndex++)
			{
				queryChannel = retValue.get(aIndex);
				setQueryChannelMessages(queryChannel, language);
			}
			
			return retValue;
		}
		catch (SQLException se)
		{
			throw se;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SQLException(e.getMessage());
		}
	}

	/**
	 * Finds the user's groups itself through the user-group session bean instead of taking them
	 * from the caller. It applies no ordering.
	 */
	public ArrayList<QueriesChannelsData> getValidQueryChannels(String userId)
		throws SQLException
	{
		ArrayList<QueriesChannelsData> retValue = new ArrayList<QueriesChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			// Call a function to get the users groups
			ArrayList<GroupData> groups = 
				UserGroupSessionUtil.getLocalHome().create().getUserGroups(
					Long.decode(userId));
				
			// The group ids come from GroupData.getGroupId and are written as text into the IN
			// list. The user id stays the only bound parameter.
			StringBuffer sqlCode = new StringBuffer(Q_VALID_QUERY_CHANNELS);

			sqlCode.append(" (");
			
			// A user with no groups produces "in (null)" and the query returns no rows.
			for (int gIndex = 0; gIndex < groups.size(); gIndex++)
			{
				if (gIndex > 0) sqlCode.append(",");
				sqlCode.append(groups.get(gIndex).getGroupId().toString());
			}
			if (groups.isEmpty()) sqlCode.append("null");
			
			sqlCode.append(") ");

			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(sqlCode.toString());
			st.setLong(1, Long.parseLong(userId));

			ResultSet result = st.executeQuery();
			
			while (result.next())
			{
				QueriesChannelsData tmp = 
					(QueriesChannelsData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		catch (NamingException ne)
		{
			ne.printStackTrace();
			throw new SQLException(ne.getLocalizedMessage());
		}
		catch (CreateException ce)
		{
			ce.printStackTrace();
			throw new SQLException(ce.getLocalizedMessage());
		}
		catch (FinderException fe)
		{
			fe.printStackTrace();
			throw new SQLException(fe.getLocalizedMessage());
		}
		finally
		{
			try { st.close(); } catch (Throwable e) {}
			try
			{
				connection.close();
			}
			catch (Throwable e) {}
		}
		
		return retValue;
	}
	

	/**
	 * Same decoration and exception wrapping as the ordered language overload, applied to the list
	 * from getValidQueryChannels(String).
	 */
	public ArrayList<QueriesChannelsData> getValidQueryChannels(
		String userId, String language) throws SQLException
	{
		ArrayList<QueriesChannelsData> retValue = null;
		
		try
		{
			retValue = getValidQueryChannels(userId);
			
			int listSize = retValue.size();
			QueriesChannelsData queryChannel = null;
			for(int aIndex = 0; aIndex < listSize; aIndex++)
			{
				queryChannel = retValue.get(aIndex);
				setQueryChannelMessages(queryChannel, language);
			}
			
			return retValue;
		}
		catch (SQLException se)
		{
			throw se;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SQLException(e.getMessage());
		}
	}


	/**
	 * Builds the same group IN list as getValidQueryChannels(Long, ...) on top of the count SQL.
	 * No ordering is applied, since the result is one number.
	 */
	public long getValidQueryChannelsCount(Long userId, ArrayList<Short> userGroups)
		throws SQLException
	{
		long retValue = 0l;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			StringBuffer sqlCode = new StringBuffer(Q_VALID_QUERY_CHANNELS_COUNT);
			sqlCode.append(" (");

			Boolean first = true;
			for (Short groupID : userGroups)
			{
				if (!first) sqlCode.append(",");
				sqlCode.append(groupID);
				first = false;
			}
			if (first) sqlCode.append("null");

			sqlCode.append(") ");

			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(sqlCode.toString());
			st.setLong(1, userId);

			ResultSet result = st.executeQuery();
			
			if (result.next())
			{	
				retValue = result.getLong("queryChannelsCount");
			}	
			else
			{
				throw new SQLException("Incorrect number of records returned from query."+
					" Expected one result.");
			}
		}
		finally
		{
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.close();
            }
            catch (Throwable e) {}
		}
		
		return retValue;
	}


	/**
	 * Dates are converted to timestamps through DateConverter with the pattern "dd-MM-yyyy
	 * HH:mm:ss", and a ParseException from that is rethrown as SQLException. The status is parsed
	 * with Boolean.parseBoolean, so only "true" in any letter case stores true. Any other text, or
	 * null, stores false.
	 */
	public void insertQuery(String queryId, String channelId, Date startDate, 
		Date endDate, String status) throws SQLException 
	{
		Connection connection = null;
		PreparedStatement st = null;
		int insertResult = -1;
		boolean auto = true;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			
			st = connection.prepareCall(I_INSERT_QUERY);
			st.setLong(1,Long.parseLong(queryId));
			st.setLong(2,Long.parseLong(channelId));
			st.setTimestamp(3, DateConverter.dateToTimestamp(startDate,"dd-MM-yyyy HH:mm:ss"));
			st.setTimestamp(4, DateConverter.dateToTimestamp(endDate,"dd-MM-yyyy HH:mm:ss"));
			st.setBoolean(5, Boolean.parseBoolean(status));

			insertResult = st.executeUpdate();
			// An insert affecting other than one row is rolled back and reported as an error, not
			// silently committed.
			if (insertResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned "+
					"from insert");
			}
			connection.commit();
		}
		catch (ParseException pe)
		{
			pe.printStackTrace();
			throw new SQLException("Error building SQL insert statement - "+
				pe.getLocalizedMessage());
		}
        finally
        {
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.setAutoCommit(auto);
            	connection.close();
            }
            catch (Throwable e) {}
        }		
	}
	
	/**
	 * Does nothing when queryChannel is null. Otherwise it loads the full channel and query by id
	 * and stores their display texts on the row. Each text comes from AlertMessagesHome, keyed by
	 * the provider, the language and either the item's message id or a fallback key.
	 */
	private void setQueryChannelMessages(QueriesChannelsData queryChannel, String language)
		throws SQLException, NamingException, CreateException
	{
		if (queryChannel != null)
		{
			ChannelData channel = ChannelFactoryHome.getFactory().getChannelById(
				queryChannel.getChannelId());
					
			QueriesData query = QueryFactoryHome.getFactory().getQueryById(
				queryChannel.getQueryId());

			// When the query has no message id (null or ""), the key is its name plus "Name". For
			// example, a query named "Overdue" is looked up as "OverdueName".
			queryChannel.setQueryDescription(AlertMessagesHome.getInstance().getMessage(
				query.getProviderId(), language,
				(query.getMessageId() == null || "".equals(query.getMessageId()) ? 
					query.getQueryName()+"Name":query.getMessageId())
			));
			
			// The channel uses the same rule: its message if one is set, or else its name with
			// "Name" appended.
			queryChannel.setChannelDescription(AlertMessagesHome.getInstance().getMessage(
				channel.getProvider(), language,
				(channel.getMessage() == null || "".equals(channel.getMessage()) ? 
					channel.getName()+"Name":channel.getMessage())
			));				
		}
	}


	/**
	 * Overwrites the dates and status of an existing pairing. If the pairing is missing, zero rows
	 * change, the work is rolled back and SQLException is thrown. Boolean.valueOf treats status
	 * the same way insertQuery does, so only "true" in any letter case gives true.
	 */
	public void updateQuery(
		String queryId, String channelId, Date startDate, Date endDate, String status)
		throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		boolean auto = true;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			
			st = connection.prepareCall(U_UPDATE_QUERY);
			st.setTimestamp(1, DateConverter.dateToTimestamp(startDate,"dd-MM-yyyy HH:mm:ss"));
			st.setTimestamp(2, DateConverter.dateToTimestamp(endDate,"dd-MM-yyyy HH:mm:ss"));
			st.setBoolean(3, Boolean.valueOf(status));
			st.setLong(4,Long.parseLong(queryId));
			st.setLong(5,Long.parseLong(channelId));

			int updateResult = st.executeUpdate();
			if (updateResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned "+
					"from update");
			}
			connection.commit();
		}
		catch (ParseException pe)
		{
			pe.printStackTrace();
			throw new SQLException("Error building SQL insert statement - "+
				pe.getLocalizedMessage());
		}
        finally
        {
        	try { st.close(); } catch (Throwable e) {}
            try
            {
            	connection.setAutoCommit(auto);
            	connection.close();
            }
            catch (Throwable e) {}
        }						
	}
}
