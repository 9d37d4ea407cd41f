/*
 * Reads alert records from the messages schema for the shared AlertPostgresqlHome instance that
 * getHome returns. Each method follows the same steps: it takes a connection from
 * DataUtil.getRepositoryConnection, prepares one fixed query, binds any id (parsed to long) or
 * name, and maps the rows through the inherited curRowData or curListRowsData with
 * DATA_OBJECT_CLASS. The finally block then closes the statement and then the connection, and
 * discards any error from either close. No state is kept between calls except the static instance
 * and the query strings.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.AlertsData;

import util.sql.OrderByClause;

/**
 * Postgres implementation of Home
 * 
 */
public class AlertPostgresqlHome extends AlertHome {
  /** Get all alerts. */
  private static final String Q_GET_ALL_ALERTS =
      "select alrts.alertid as AlertId, alrts.name as AlertName,"
          + "alrts.messageid as MessageId,alrts.providerid as ProviderId,alrts.event as AlertEvent,alrts.groupid as GroupId,"
          + "alrts.delegateserviceconfigurationid as DelegateServiceConfigurationId,alrts.delegatetargetstageid as DelegateTargetStageId,"
          + "alrts.notifiermessageid as NotifierMessageId,alrts.alertpriorityid as AlertPriorityId "
          + "from messages.alerts alrts";

  /** Get message by alert id. */
  private static final String Q_GET_BY_ID = Q_GET_ALL_ALERTS + " where alrts.alertid = ?";

  /** The retrieve alert id by name query. */
  private static final String Q_GET_ALERT_BY_NAME =
      "SELECT ALERTID FROM MESSAGES.ALERTS WHERE LOWER(NAME) = LOWER(?) ";

  /**
   * The inner select joins each alert to the processedalerts rows of one user whose purge is
   * 'false'. The outer query groups by every alert column, so each alert appears once, with
   * AlertCount equal to its number of unpurged processed rows. For example, three such rows for
   * alert 7 and one for alert 9 give two result rows, with AlertCount 3 and 1.
   */
  private static final String Q_GET_PERSONAL_ALERT_COUNTS =
      "select *, count(alertid) as AlertCount from ( select alrts.alertid as AlertId, "
          + "alrts.name as AlertName,alrts.messageid as MessageId,alrts.providerid as ProviderId,alrts.event as AlertEvent,alrts.groupid as GroupId,"
          + "alrts.delegateserviceconfigurationid as DelegateServiceConfigurationId,alrts.delegatetargetstageid as DelegateTargetStageId,"
          + "alrts.notifiermessageid as NotifierMessageId,alrts.alertpriorityid as AlertPriorityId "
          + "from messages.alerts alrts, messages.processedalerts as palrts  "
          + "where alrts.alertid = palrts.alertid  " + "and palrts.purge = 'false'  "
          + "and palrts.userid = ? ) as alertList  "
          + "group by AlertId,AlertName,MessageId,ProviderId,AlertEvent,GroupId,DelegateServiceConfigurationId,"
          + "DelegateTargetStageId,NotifierMessageId,AlertPriorityId ";

  /**
   * Wraps the same grouped query and counts its rows, so the result is the number of distinct
   * alerts, not the number of processed rows. The example above gives 2. The single placeholder is
   * still the user id.
   */
  private static final String Q_GET_PERSONAL_ALERT_COUNTS_COUNT =
      "select count(*) as personnalAlertsCounts from "
          + "(select *, count(alertid) as AlertCount from ( select alrts.alertid as AlertId, "
          + "alrts.name as AlertName,alrts.messageid as MessageId,alrts.providerid as ProviderId,alrts.event as AlertEvent,alrts.groupid as GroupId,"
          + "alrts.delegateserviceconfigurationid as DelegateServiceConfigurationId,alrts.delegatetargetstageid as DelegateTargetStageId,"
          + "alrts.notifiermessageid as NotifierMessageId,alrts.alertpriorityid as AlertPriorityId "
          + "from messages.alerts alrts, messages.processedalerts as palrts  "
          + "where alrts.alertid = palrts.alertid  " + "and palrts.purge = 'false'  "
          + "and palrts.userid = ? ) as alertList  "
          + "group by AlertId,AlertName,MessageId,ProviderId,AlertEvent,GroupId,DelegateServiceConfigurationId,"
          + "DelegateTargetStageId,NotifierMessageId,AlertPriorityId ) as alertCountList";

  /**
   * Holds the query which counts the channels of the named alert that are currently active.
   */
  private static String Q_GET_ALERT_ACTIVE =
      " select count(*) as numberAlerts from messages.alerts a , messages.alertschannels ac "
          + " where a.alertid = ac.alertid and current_timestamp between ac.startdate and ac.enddate"
          + " and LOWER(NAME) = LOWER(?) ";

  /** The instance. */
  private static AlertPostgresqlHome instance = new AlertPostgresqlHome();

  /**
   * Gets the home.
   * 
   * @return the home
   */
  public static AlertPostgresqlHome getHome() {
    // Returns the instance created when the class loads. It holds no per-call data, because each
    // method opens its own connection.
    return instance;
  }

  /**
   * Retrieves a single alert based on the alert id.
   * 
   * @param alertId - the unique alert id in the database
   * @throws SQLException
   *           if something goes wrong
   */
  @Override
  public AlertsData getAlertById(String alertId) throws SQLException {
    AlertsData retValue = null;
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_BY_ID);
      // A non-numeric id throws NumberFormatException here, after the connection has been opened.
      // The finally block still closes that connection.
      st.setLong(1, Long.parseLong(alertId));
      ResultSet result = st.executeQuery();
      // Only the first row is mapped and any further rows are ignored. When no row matches, the
      // method returns null.
      if (result.next()) {
        retValue = (AlertsData) curRowData(result, DATA_OBJECT_CLASS);
      }
    } finally {
      try {
        // If getting the connection failed, st and connection are still null. The
        // NullPointerException from these close calls is then caught by the Throwable handlers, so
        // the original exception is the one that propagates.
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
   * getAlertIdByName method.
   * 
   * @param alertName - The name of the alert to search
   * @return long that holds the alert id
   * @throws SQLException - if an error occurs
   * @exception SQLException - if no record is fetched
   */
  @Override
  public long getAlertIdByName(String alertName) throws SQLException {
    Connection connection = null;
    PreparedStatement st = null;
    long retValue = 0;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_ALERT_BY_NAME);
      // LOWER is applied to both the column and the parameter, so "Disk" and "disk" find the same
      // alert.
      st.setString(1, alertName);
      ResultSet result = st.executeQuery();
      if (result.next()) {
        retValue = result.getLong("ALERTID");
      } else {
        // A missing name is reported as an SQLException instead of returning 0, so the initial
        // value of 0 is only replaced and never returned. If several names match, only the first
        // row's id is used.
        throw new SQLException("Incorrect number of records returned from query. Expected one result.");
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

  @Override
  public ArrayList<AlertsData> getAllAlerts() throws SQLException {
    ArrayList<AlertsData> retValue = new ArrayList<AlertsData>();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      // No filter or ordering is applied; every row of messages.alerts is mapped into the returned
      // list.
      st = connection.prepareCall(Q_GET_ALL_ALERTS);
      ResultSet result = st.executeQuery();
      retValue = curListRowsData(result, DATA_OBJECT_CLASS);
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

  @Override
  public ArrayList<AlertsData> getPersonnalAlertCounts(String userId) throws SQLException {

    ArrayList<AlertsData> retValue = new ArrayList<AlertsData>();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_PERSONAL_ALERT_COUNTS);
      // The user id fills the single placeholder inside the inner select. The result holds one
      // AlertsData per alert with unpurged processed rows for that user, and it is empty when the
      // user has none.
      st.setLong(1, Long.parseLong(userId));
      ResultSet result = st.executeQuery();
      retValue = curListRowsData(result, DATA_OBJECT_CLASS);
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

  @Override
  public ArrayList<AlertsData> getPersonnalAlertCounts(String userId, OrderByClause orderBy)
      throws SQLException {

    ArrayList<AlertsData> retValue = new ArrayList<AlertsData>();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      // The query text is first passed through orderBy.prepareQuery, and the resulting string is
      // what gets prepared. A null orderBy throws NullPointerException inside the try, so the
      // connection is still closed.
      st = connection.prepareCall(orderBy.prepareQuery(Q_GET_PERSONAL_ALERT_COUNTS));
      st.setLong(1, Long.parseLong(userId));
      ResultSet result = st.executeQuery();
      retValue = curListRowsData(result, DATA_OBJECT_CLASS);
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

  @Override
  public long getPersonnalAlertCountsCount(String userId) throws SQLException {
    long retValue = 0;
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_PERSONAL_ALERT_COUNTS_COUNT);
      st.setLong(1, Long.parseLong(userId));
      ResultSet result = st.executeQuery();
      // count(*) over the grouped subquery always yields one row, and it yields 0 when the user
      // has no unpurged processed alerts. The else branch is reached only if the query returns no
      // row at all.
      if (result.next()) {
        retValue = result.getLong("personnalAlertsCounts");
      } else {
        throw new SQLException("Incorrect number of records returned from query. Expected one result.");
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

  /**
   * @throws SQLException
   * @see model.msg.dao.AlertHome#isAlertActive(java.lang.String)
   */
  @Override
  public boolean isAlertActive(String alertName) throws SQLException {
    boolean result = false;
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      // Q_GET_ALERT_ACTIVE counts the alertschannels rows of the named alert (name matched
      // case-insensitively) whose startdate..enddate range contains current_timestamp. BETWEEN
      // includes both ends, so a channel starting exactly now counts.
      st = connection.prepareCall(Q_GET_ALERT_ACTIVE);
      st.setString(1, alertName);

      ResultSet resultSet = st.executeQuery();
      long retValue;
      if (resultSet.next()) {
        retValue = resultSet.getLong("numberAlerts");
        // Any count above zero means at least one channel is active. An unknown name gives a count
        // of 0, so the method returns false rather than throwing.
        if (retValue > 0) {
          result = true;
        }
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
    return result;

  }

}
