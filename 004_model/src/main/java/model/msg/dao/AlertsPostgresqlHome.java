package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.AlertsData;

/**
 * Class : AlertsPostgresqlHome
 * Class that interfaces with the postgresql implementation of the data repository.
 * 
 */

  public class AlertsPostgresqlHome extends AlertsHome  
  {
	/**
	 * Aliases must match the AlertsData properties that curRowData and curListRowsData fill.
	 */
	private static final String Q_GET_ALERTS = "select alertid as AlertId, name as AlertName,messageid as MessageId,providerid as ProviderId,event as AlertEvent,groupid as GroupId from messages.alerts";
	private static final String Q_GET_BY_ID = "select alertid as AlertId, name as AlertName,messageid as MessageId,providerid as ProviderId,event as AlertEvent,groupid as GroupId from messages.alerts where alertid = ? ";

	// Variable for control System of Singleton Pattern
	  private static AlertsPostgresqlHome instance = new AlertsPostgresqlHome();

 /**
  * Creates a new AlertsPostgresqlHome object.
  *
  * 
  */

  public AlertsPostgresqlHome()
  {}



  /**
  * Gets the singleton HomeManager Instance.
  */
  public static AlertsPostgresqlHome getHome() 
  {
		return instance;
  }
  
  /**
   * Retrieve an alert for the specified alert id
   *
   * @param theAlertId the alert id
   *
   * @return the alert
   *
   * 
   */

  @Override
  public AlertsData getAlert(String theAlertId) throws SQLException
  {
		AlertsData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
	 	try
	 	{
			    connection = DataUtil.getRepositoryConnection();
				st = connection.prepareCall(Q_GET_BY_ID);
				// A non-numeric id throws NumberFormatException before the query runs.
				st.setLong(1, Long.parseLong(theAlertId));
				ResultSet qResult=st.executeQuery();
				// Returns null when no alert has this id; only the first row is used.
				if ( qResult.next() )
				{
					retValue = (AlertsData) curRowData(qResult, DATA_OBJECT_CLASS);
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
     * Retrieve all the registered alerts
     *
     * 
     */

    @Override
    public java.util.ArrayList<AlertsData> getAlerts() throws SQLException
    {   
        java.util.ArrayList<AlertsData> retValue = new java.util.ArrayList<AlertsData>(); 
		Connection connection = null;
		PreparedStatement st = null;
 		try
   	    {
			    connection = DataUtil.getRepositoryConnection();
				st = connection.prepareCall(Q_GET_ALERTS);
				ResultSet qResult=st.executeQuery();
				// Replaces the empty list created above; if the query throws, the method fails and
				// does not return that list.
				retValue = ((ArrayList<AlertsData>) curListRowsData(qResult,DATA_OBJECT_CLASS)); 
    	}
        finally
		{
			try{ st.close(); } catch(Throwable e){}
			try{ connection.close(); } catch(Throwable e){}
		}
		return retValue;
    }

  }
