/*
 * Reads alert priority rows from messages.alertspriorities in PostgreSQL, either one by numeric id
 * or all of them, and turns them into AlertsPriorityData through the row mappers inherited from
 * AlertsPrioritiesHome. Each call borrows a repository connection from DataUtil, runs one query,
 * and closes statement and connection before returning. Callers reach it through the shared
 * instance from getHome.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.AlertsPriorityData;

public class AlertsPrioritiesPostgresqlHome extends AlertsPrioritiesHome {

    /**
     * PostgreSQL folds unquoted aliases to lower case, so the result set labels come out as
     * alertpriorityid, providerid, automaticpurge and descriptionmessageid despite the mixed-case
     * spelling.
     */
    private static final String Q_GET_ALERTS_PRIORITIES = "select alertpriorityid as AlertPriorityId, providerid as ProviderId, automaticpurge as AutomaticPurge, prioritydescriptionid as DescriptionMessageId from messages.alertspriorities ";
    private static final String Q_GET_ALERT_PRIORITY = "select alertpriorityid as AlertPriorityId, providerid as ProviderId, automaticpurge as AutomaticPurge, prioritydescriptionid as DescriptionMessageId from messages.alertspriorities  where alertpriorityid = ?";

    
    private static AlertsPrioritiesPostgresqlHome instance = new AlertsPrioritiesPostgresqlHome();

    public static AlertsPrioritiesPostgresqlHome getHome() {
        return instance;
    }
    
    @Override
    public AlertsPriorityData getAlertPriority(String alertPriorityId) throws SQLException {
       AlertsPriorityData retValue = null;
       Connection connection = null;
       PreparedStatement st = null;
       try {
           connection = DataUtil.getRepositoryConnection();
           st = connection.prepareCall(Q_GET_ALERT_PRIORITY);

           // The id must parse as a long; "abc" or null throws NumberFormatException before the
           // query runs, and that unchecked exception leaves the method unwrapped.
           st.setLong(1, Long.parseLong(alertPriorityId));
       
           ResultSet result = st.executeQuery();
           // Only the first row is mapped; an unknown id leaves the result null.
           if (result.next()) {
            retValue = (AlertsPriorityData) curRowData(result, DATA_OBJECT_CLASS);
           }
       } finally {
           // If getting the connection failed, st is still null and close throws
           // NullPointerException; catching Throwable swallows it so the caller sees the original
           // exception.
           try {st.close();} catch (Throwable e) {}
           try {connection.close();}  catch (Throwable e) {}            
       }
       return retValue;
    }    
    
    
    @Override
    public ArrayList<AlertsPriorityData> getAlertsPriorities() throws SQLException {
       ArrayList<AlertsPriorityData> retValue = new ArrayList<AlertsPriorityData>();
       Connection connection = null;
       PreparedStatement st = null;
       try {
           connection = DataUtil.getRepositoryConnection();
           st = connection.prepareCall(Q_GET_ALERTS_PRIORITIES);

           ResultSet result = st.executeQuery();   
           retValue = (ArrayList<AlertsPriorityData>) curListRowsData(result, DATA_OBJECT_CLASS);
       } finally {
           try {st.close();} catch (Throwable e) {}
           try {connection.close();}  catch (Throwable e) {}            
       }
       return retValue;
    }
    
    
}
