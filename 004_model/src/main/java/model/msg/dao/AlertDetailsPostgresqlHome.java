package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import model.dao.DataUtil;
import model.msg.AlertDetailsData;

/**
 * Postgres implementation of Home
 * 
 */
public class AlertDetailsPostgresqlHome extends AlertDetailsHome {
  /** The base select query. */
  private static final String Q_BASE_GET = "select alrtdts.alertid as AlertId, alrtdts.key as Key, alrtdts.value as Value " 
          + "from messages.alertsdetails alrtdts ";

  /** Get alerts details by alertid. */
  private static final String Q_GET_BY_ALERTID = Q_BASE_GET + " where alrtdts.alertid = ? ";

  /** Get an alert details by alertid and key. */
  private static final String Q_GET_BY_ALERTID_KEY = Q_GET_BY_ALERTID + " and alrtdts.key = ? ";

  /** The instance. */
  private static AlertDetailsPostgresqlHome instance = new AlertDetailsPostgresqlHome();

  /**
   * Gets the home.
   * 
   * @return the home
   */
  public static AlertDetailsPostgresqlHome getHome() {
    // The single instance is created when the class loads and is shared by every caller. The class
    // keeps only static fields, so calls share no per-call state.
    return instance;
  }

  /**
   * Retrieves an alert detail based on his alert id and key.
   * 
   * @param alertId - the alert id
   * @param key - the key
   * @throws SQLException
   *           if something goes wrong
   */
  @Override
  public AlertDetailsData getAlertDetail(String alertId, String key) throws SQLException {
    AlertDetailsData retValue = null;
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st =
          connection.prepareCall(Q_GET_BY_ALERTID_KEY);
      // alertId must be a decimal number in long range. Anything else throws NumberFormatException
      // before the query runs.
      st.setLong(1, Long.parseLong(alertId));
      st.setString(2, key);
      ResultSet result = st.executeQuery();
      // Only the first matching row is used. With no match the method returns null.
      if (result.next()) {
        retValue = (AlertDetailsData) curRowData(result, DATA_OBJECT_CLASS);
      }
    } finally {
      // Each close has its own try, so a failing statement close still lets the connection close.
      // Catching Throwable also absorbs the NullPointerException when the connection or statement
      // was never obtained, so any earlier exception is the one that propagates.
      try {
        st.close();
      } catch (Throwable t) {
      }
      try {
        connection.close();
      } catch (Throwable t) {
      }
    }
    return retValue;
  }

  /**
   * Retrieves an alert details based on his alert id.
   * 
   * @param alertId - the alert id
   * @throws SQLException
   *           if something goes wrong
   */
  @Override
  public HashMap<String, AlertDetailsData> getAlertDetails(String alertId) throws SQLException {
    // No matching rows gives an empty map, never null.
    HashMap<String, AlertDetailsData> retValue = new HashMap<String, AlertDetailsData>();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st =
          connection.prepareCall(Q_GET_BY_ALERTID);
      st.setLong(1, Long.parseLong(alertId));
      ResultSet result = st.executeQuery();
      while (result.next()) {
        AlertDetailsData detail = (AlertDetailsData) curRowData(result, DATA_OBJECT_CLASS);
        // Entries are keyed by detail key. If two rows share a key, the later row replaces the
        // earlier one.
        retValue.put(detail.getKey(), detail);
      }
    } finally {
      try {
        st.close();
      } catch (Throwable t) {
      }
      try {
        connection.close();
      } catch (Throwable t) {
      }
    }
    return retValue;
  }

}
