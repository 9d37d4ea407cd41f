/*
 * Stores and reads rows of messages.processedalerts, each linking an alert and a user to a row of
 * another table named by tableName and tableRowId, with a creation date, a first access date and a
 * purge flag. insertProcessedAlert adds rows with purge false and an id one above the current
 * maximum, and both getUserProcessedAlerts readers return only rows whose purge is still false.
 * ignoreAlert sets purge to true, which hides those rows from the readers, and
 * deletePurgedInvalidAlerts later removes purged rows older than a given number of days.
 * setFirstAccessDateForProcessedAlerts stamps one date on a list of rows by id in a single update.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import model.dao.DataUtil;
import model.msg.ProcessedAlertsData;

import util.dateutils.DateConverter;

public class ProcessedAlertsPostgresqlHome extends ProcessedAlertsHome {

	/**
	 * Dates come back as DD-MM-YYYY text through to_char, so the time of day is dropped on read;
	 * the aliases name the columns the row mapping reads.
	 */
	private static final String GET_PROCESSED_ALERTS_BASE =
    	"select " +
    	"prcAlrts.id as Id, " +
        "to_char(prcAlrts.creationdate,'DD-MM-YYYY') as CreationDate, " +
        "prcAlrts.tablename as TableName, " +
        "prcAlrts.tablerowid as TableRowId, " +
        "prcAlrts.purge as Purge, " +
        "to_char(prcAlrts.firstaccessdate,'DD-MM-YYYY') as FirstAccessDate, " +
        "prcAlrts.userid as UserId, " +
        "prcAlrts.alertid as AlertId " +
        "from messages.processedalerts prcAlrts "
    ;
	private static final String Q_GET_USER_PROCESSED_ALERTS =
		GET_PROCESSED_ALERTS_BASE + " where prcAlrts.userid = ? and prcAlrts.purge = ?";
	
	/**
	 * Appends a third placeholder to the two of Q_GET_USER_PROCESSED_ALERTS, so the binding order
	 * is userid, purge, alertid.
	 */
	private static final String Q_GET_USER_PROCESSED_ALERTS_BY_ALERT =
		Q_GET_USER_PROCESSED_ALERTS + " and prcAlrts.alertid = ?";

	private static final String U_IGNORE_ALERT =
		"update messages.processedalerts set purge = 'true' where alertid = ? and userid = ?"
	;
		
	private static final String I_INSERT_PROCESSED_ALERT =
		"insert into messages.processedalerts (id,creationdate,tablename,tablerowid,purge,userid,alertid) values(?,?,?,?,?,?,?)"
	;
	
	/**
	 * Ends right after the interval's opening quote; deletePurgedInvalidAlerts appends the day
	 * count and the closing text.
	 */
	private static final String D_DELETE_PURGED_INVALID_ALERTS =
		"delete from messages.processedalerts where purge = 'true' and "+
		"  current_date > creationdate + interval '"
	;
	
	private static final String Q_GET_PROCESSEDALERTS_ID_MAX = 
		"select max(id) as newid from messages.processedalerts"
	;
	
	/**
	 * Ends right after the opening parenthesis so the id list and closing parenthesis can be
	 * appended; the date is the only placeholder.
	 */
	private static final String U_SET_FIRSTACCESSDATE_FOR_IDS =
		"update messages.processedalerts set firstaccessdate = ? where id in ("
	;
	
	private static ProcessedAlertsPostgresqlHome instance = new ProcessedAlertsPostgresqlHome();
	
	public static ProcessedAlertsPostgresqlHome getHome()
	{
		return instance;
	}

	@Override
	public void deletePurgedInvalidAlerts(String days) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		boolean auto = true;
	
		try
		{
			// Example: days "30" gives current_date > creationdate + interval '30 day', so only
			// purged rows created more than 30 days ago are deleted.
			StringBuffer sqlCode = new StringBuffer(ProcessedAlertsPostgresqlHome.D_DELETE_PURGED_INVALID_ALERTS);
			// days goes inside a quoted literal, so embedded quotes are doubled
			sqlCode.append(String.valueOf(days).replace("'", "''"));
			sqlCode.append(" day'");
			connection = DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			st = connection.prepareCall(sqlCode.toString());
			// The row count is not checked, so deleting nothing is not an error.
			st.executeUpdate();
			connection.commit();
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.setAutoCommit(auto); connection.close(); }catch(Throwable e){}
		}
	}
	
	@Override
	public ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId) throws SQLException
	{
		ArrayList<ProcessedAlertsData> retValue = new ArrayList<ProcessedAlertsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();			
			st = connection.prepareCall(ProcessedAlertsPostgresqlHome.Q_GET_USER_PROCESSED_ALERTS);
			st.setLong(1,Long.parseLong(userId));
			// Purge bound to false leaves out rows flagged by ignoreAlert.
			st.setBoolean(2,false);
			ResultSet result = st.executeQuery();
			
			while(result.next())
			{
				ProcessedAlertsData tmp = (ProcessedAlertsData)curRowData(result,DATA_OBJECT_CLASS);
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
	public ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId, String alertId) throws SQLException
	{
		ArrayList<ProcessedAlertsData> retValue = new ArrayList<ProcessedAlertsData>();
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{
			connection = DataUtil.getRepositoryConnection();			
			st = connection.prepareCall(ProcessedAlertsPostgresqlHome.Q_GET_USER_PROCESSED_ALERTS_BY_ALERT);
			st.setLong(1,Long.parseLong(userId));
			st.setBoolean(2,false);
			st.setLong(3, Long.parseLong(alertId));
			ResultSet result = st.executeQuery();
			
			while(result.next())
			{
				ProcessedAlertsData tmp = (ProcessedAlertsData)curRowData(result,DATA_OBJECT_CLASS);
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
	public void ignoreAlert(String alertId, String userId) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		
		try
		{		
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(ProcessedAlertsPostgresqlHome.U_IGNORE_ALERT);

			st.setLong(1,Long.parseLong(alertId));
			st.setLong(2,Long.parseLong(userId));

			// Runs in the connection's current auto-commit mode with no explicit commit; every
			// matching row is flagged, and a pair with no rows updates nothing without error.
			st.executeUpdate();
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.close(); }catch(Throwable e){}
		}
	}
	
	@Override
	public long insertProcessedAlert(Date date, String tableName, String tableRowId, String alertId, String userId) throws SQLException
	{
		long retValue = -1;
		Connection connection = null;
		Statement tempSt = null;
		ResultSet tempResult = null;
		PreparedStatement st = null;
		int insertResult = -1;
		boolean auto = true;
	
		try
		{
			connection = DataUtil.getRepositoryConnection();
			auto = connection.getAutoCommit();
			tempSt = connection.createStatement();
			tempResult = tempSt.executeQuery(ProcessedAlertsPostgresqlHome.Q_GET_PROCESSEDALERTS_ID_MAX);
			
			if(tempResult.next())
			{
				// Max id plus one becomes the key: with ids up to 41 the new row gets 42; on an
				// empty table max(id) is NULL, getLong reads it as 0, and the first id is 1.
				retValue = tempResult.getLong("newid")+1;
			}
			else
			{
				throw new SQLException("Error obtaining new primary key value.");
			}
			
			// Auto-commit is turned off only after the key query, so that query runs in the
			// connection's original mode.
			connection.setAutoCommit(false);
						
			st = connection.prepareCall(ProcessedAlertsPostgresqlHome.I_INSERT_PROCESSED_ALERT);

			st.setLong(1,retValue);
			// The date is converted with the dd-MM-yyyy pattern; a ParseException from the
			// conversion is rethrown below as an SQLException.
			st.setTimestamp(2, DateConverter.dateToTimestamp(date, "dd-MM-yyyy"));
			st.setString(3, tableName);
			st.setString(4, tableRowId);
			// New rows start unpurged, so they appear in getUserProcessedAlerts.
			st.setBoolean(5, false);
			st.setLong(6, Long.parseLong(userId));
			st.setLong(7, Long.parseLong(alertId));
			
			insertResult = st.executeUpdate();
			
			if(insertResult != 1)
			{
				connection.rollback();
				throw new SQLException("Incorrect number of records returned from insert");
			}
			
			connection.commit();
		}
		catch(ParseException pe)
		{
			pe.printStackTrace();
			throw new SQLException("Error building SQL insert statement - " + pe.getLocalizedMessage());
		}
		finally
		{
			try{ st.close(); }catch(Throwable e){}
			try{ connection.setAutoCommit(auto); connection.close(); }catch(Throwable e){}
		}
		
		// Returns the id given to the new row.
		return retValue;
	}
	
	@Override
	public void setFirstAccessDateForProcessedAlerts(Date firstAccessDate, ArrayList<ProcessedAlertsData> processedAlerts) throws SQLException
	{
		Connection connection = null;
		PreparedStatement st = null;
		StringBuffer sqlCode = null;
		int updateResult = -1;
		// processedAlerts must not be null; an empty list returns without opening a connection.
		int processedAlertsSize = processedAlerts.size();
		boolean auto = true;
		
		if(processedAlertsSize > 0)
		{
			try
			{
				sqlCode = new StringBuffer(ProcessedAlertsPostgresqlHome.U_SET_FIRSTACCESSDATE_FOR_IDS);
				
				for(int idIndex = 0 ; idIndex < processedAlertsSize ; idIndex++)
				{
					if(idIndex > 0)
					{
						sqlCode.append(",");
					}
					// Ids are written into the SQL text itself: ids 4, 7 and 9 give where id in
					// (4,7,9).
					sqlCode.append(processedAlerts.get(idIndex).getId());
				}
	
				sqlCode.append(")");								
				
				connection = DataUtil.getRepositoryConnection();
				auto = connection.getAutoCommit();
				connection.setAutoCommit(false);
							
				st = connection.prepareCall(sqlCode.toString());
				st.setTimestamp(1, DateConverter.dateToTimestamp(firstAccessDate, "dd-MM-yyyy"));
				
				updateResult = st.executeUpdate();
				// Every listed id must match one row: an id that does not exist, or the same id
				// listed twice (4,4 updates one row against a size of 2), rolls the update back
				// and throws.
				if(updateResult != processedAlertsSize)
				{
					connection.rollback();
					throw new SQLException("Incorrect number of records returned from update");
				}
				
				connection.commit();
			}
			catch(ParseException pe)
			{
				pe.printStackTrace();
				throw new SQLException("Error building SQL insert statement - " + pe.getLocalizedMessage());
			}
			finally
			{
				try{ st.close(); }catch(Throwable e){}
				try{ connection.setAutoCommit(auto); connection.close(); }catch(Throwable e){}
			}
		}
	}
}
