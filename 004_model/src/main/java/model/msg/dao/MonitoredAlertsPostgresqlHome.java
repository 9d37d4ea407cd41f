/*
 * Reads and writes rows of messages.monitoredalerts, each pairing an alert id with a group id and
 * an alert type. Every method takes its own connection from DataUtil, binds the string ids as
 * longs, runs one of the SQL constants declared below and closes the statement and the connection
 * in a finally block. The two writers turn auto-commit off, require exactly one affected row,
 * commit, and put the connection's earlier auto-commit mode back before closing. Readers build
 * data objects with the inherited curRowData, and the three is-monitored checks turn a count into
 * a boolean. One shared instance is reached through getHome.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.MonitoredAlertsData;

import util.sql.OrderByClause;

public class MonitoredAlertsPostgresqlHome extends MonitoredAlertsHome {

	/**
	 * Matches on both key columns, so one call removes only the pairing of this alert with this
	 * group; deleteMonitorizeAlert treats any other row count as a failure.
	 */
	private static final String D_DELETE_MONITORIZE_ALERT =
		"delete from messages.monitoredalerts where " +
		"alertid = ? and " +
		"groupid = ?";
	
	private static final String I_INSERT_MONITORIZE_ALERT =
		"insert into messages.monitoredalerts (alertid, groupid, alerttype) values(?,?,?)"
	;
	
	/**
	 * Base select with no where clause; the aliases name the columns the row mapping reads, and
	 * the trailing space lets a where clause or an ordering be appended directly.
	 */
	private static final String Q_GET_ALL_MONITORED_ALERTS =
		"select " +
		"mntdAlrts.alertid as AlertId," +
		"mntdAlrts.groupid as GroupId, " +
		"mntdAlrts.alerttype as AlertType " +
		"from messages.monitoredalerts mntdAlrts ";
		
	/**
	 * count(*) without grouping yields one row even on an empty table, so an empty table reads as
	 * 0 rather than as no row.
	 */
	private static final String Q_GET_ALL_MONITORED_ALERTS_COUNT =
		"select count(*) as monitoredAlertsCount  " +
		"from messages.monitoredalerts mntdAlrts ";
		
	private static final String Q_GET_MONITORED_ALERT =
		Q_GET_ALL_MONITORED_ALERTS +
		"  where mntdAlrts.alertid = ? and " +
		"mntdAlrts.groupid = ? ";
		
	private static final String Q_IS_MONITORED_ALERT =
		"select count(alertid) as count from messages.monitoredalerts where alertid = ? "
	;
	
	private static final String Q_IS_MONITORED_ALERT_GROUP =
		"select count(alertid) as count from messages.monitoredalerts where alertid = ? and groupid = ?"
	;
	
	/**
	 * Counts monitored rows for the alert and group that also have an alertsChannels row on
	 * channel id 3 whose startdate to enddate range contains the current time; a monitored alert
	 * with no such channel row counts 0.
	 */
	private static final String Q_IS_MONITORED_PERSONAL_ALERT_ACTIVE =
		"select count(m.alertid) as count from messages.monitoredalerts m, messages.alertsChannels c " +
		"where m.alertid = c.alertid and "+
		"  current_timestamp between c.startdate and c.enddate and channelid = 3 " +
		"and m.alertid = ? and m.groupid = ?"
	;
		
	/**
	 * Created when the class loads; every other field is a constant, so the shared object carries
	 * no per-call state.
	 */
	private static MonitoredAlertsPostgresqlHome instance = new MonitoredAlertsPostgresqlHome();
	
	public static MonitoredAlertsPostgresqlHome getHome()
	{
		return instance;
	}
	
	@Override
	public void deleteMonitorizeAlert(String alertId, String groupId) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		int deleteResult = -1;
		// Overwritten with the connection's own mode before it is changed, so the finally block
		// hands the connection back in the mode it had when obtained.
		boolean auto = true;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
						
			st = connection.prepareCall(D_DELETE_MONITORIZE_ALERT);

			// Long.parseLong throws NumberFormatException for non-numeric ids; it escapes
			// uncaught, and the finally block still restores auto-commit and closes.
			st.setLong(1, Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(groupId));

			deleteResult = st.executeUpdate();
			// Exactly one row must be deleted: a pair that is not monitored gives 0, which rolls
			// back and throws.
			if(deleteResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned from insert");
			}
			
			connection.commit();
		}
		finally
		{
			// Each close has its own catch, so a null statement (connection never obtained) or a
			// failing close does not stop the connection from being closed, and any exception from
			// the try still propagates.
			try{ st.close(); }catch(Throwable e){}
			try{ connection.setAutoCommit(auto); connection.close(); }catch(Throwable e){}
		}
	}
	
	@Override
	public ArrayList<MonitoredAlertsData> getAllMonitoredAlerts() throws SQLException
	{
		ArrayList<MonitoredAlertsData> retValue = new ArrayList<MonitoredAlertsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			// prepareCall returns a CallableStatement, which is a PreparedStatement, so it serves
			// here for a plain select with no parameters.
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_GET_ALL_MONITORED_ALERTS);
			ResultSet result = st.executeQuery();
			
			while(result.next())
			{
				// The inherited curRowData builds one object of DATA_OBJECT_CLASS from the current
				// row; the cast requires that class to be MonitoredAlertsData.
				MonitoredAlertsData tmp = (MonitoredAlertsData)curRowData(result,DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
	
	@Override
	public ArrayList<MonitoredAlertsData> getAllMonitoredAlerts(OrderByClause orderBy) throws SQLException
	{
		ArrayList<MonitoredAlertsData> retValue = new ArrayList<MonitoredAlertsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			// orderBy.prepareQuery receives the unordered base query and returns the text that is
			// prepared; nothing is bound afterwards, so that text must carry no placeholders.
			st = connection.prepareCall(orderBy.prepareQuery(
					MonitoredAlertsPostgresqlHome.Q_GET_ALL_MONITORED_ALERTS
			));
			
			ResultSet result = st.executeQuery();
			
			while(result.next())
			{
				MonitoredAlertsData tmp = (MonitoredAlertsData)curRowData(result,DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
	
	@Override
	public long getAllMonitoredAlertsCount() throws SQLException	
	{
		long retValue = 0;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_GET_ALL_MONITORED_ALERTS_COUNT);
			ResultSet result = st.executeQuery();
			
			if(result.next())
			{
				retValue = result.getLong("monitoredAlertsCount");
			}
			else
			{
				throw new SQLException("Incorrect number of records returned from query. Expected one result.");
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
	
	@Override
	public MonitoredAlertsData getMonitoredAlert(String alertId, String groupId) throws SQLException
	{
		MonitoredAlertsData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_GET_MONITORED_ALERT);

			st.setLong(1,Long.parseLong(alertId));
			st.setLong(2,Long.parseLong(groupId));
			
			ResultSet result = st.executeQuery();
			
			// Only the first row is read; when no pairing matches, the method returns null rather
			// than throwing.
			if(result.next())
			{
				retValue = (MonitoredAlertsData)curRowData(result,DATA_OBJECT_CLASS);
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
	
	@Override
	public void insertMonitorizeAlert(String alertId, String groupId, String alertType) throws SQLException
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
						
			st = connection.prepareCall(I_INSERT_MONITORIZE_ALERT);

			st.setLong(1, Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(groupId));
			st.setString(3, alertType);

			insertResult = st.executeUpdate();
			// Any row count other than 1 rolls the insert back and throws.
			if(insertResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned from insert");
			}
			
			connection.commit();
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.setAutoCommit(auto); connection.close(); }catch(Throwable e){}
		}
	}
	
	@Override
	public boolean isMonitoredAlert(String alertId) throws SQLException
	{
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_IS_MONITORED_ALERT);

			st.setLong(1,Long.parseLong(alertId));
			
			ResultSet result = st.executeQuery();
			
			// count(...) always returns one row, so the else branch is a guard; any count above
			// zero means the alert is monitored for at least one group.
			if(result.next())
			{
				int count = result.getInt("count");
				retValue = count > 0;
			}
			else
			{
				retValue = false;
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}

	@Override
	public boolean isMonitoredAlert(String alertId, String groupId) throws SQLException
	{
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{			
			connection = DataUtil.getRepositoryConnection();
			
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_IS_MONITORED_ALERT_GROUP);

			st.setLong(1, Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(groupId));
			
			ResultSet result = st.executeQuery();
			
			if(result.next())
			{
				// A count of 1 or more means this exact alert and group pairing exists.
				int count = result.getInt("count");
				retValue = count > 0;
			}
			else
			{
				retValue = false;
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
	
	@Override
	public boolean isMonitoredPersonalizedAlert(String alertId, String groupId) throws SQLException
	{
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(MonitoredAlertsPostgresqlHome.Q_IS_MONITORED_PERSONAL_ALERT_ACTIVE);

			st.setLong(1,Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(groupId));
			
			ResultSet result = st.executeQuery();
			
			if(result.next())
			{
				// True when at least one monitored row for the pair has a channel row active at
				// this moment.
				int count = result.getInt("count");
				retValue = count > 0;
			}
			else
			{
				retValue = false;
			}
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}		
		
		return retValue;
	}
}
