/*
 * Declares the monitored-alert operations, keyed by alert id and group id, for a database-specific
 * subclass to implement. They cover insert, delete, lookup, listings with an optional ordering,
 * and membership checks. Each may throw SQLException.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.MonitoredAlertsData;
import util.sql.OrderByClause;

/**
 * Data access of MonitoredAlertsData rows; the database-specific subclass holds the SQL.
 */
public abstract class MonitoredAlertsHome extends DaoHome<MonitoredAlertsData> {

	protected static final Class<MonitoredAlertsData> DATA_OBJECT_CLASS = MonitoredAlertsData.class;

	public abstract void deleteMonitorizeAlert(String alertId, String groupId) throws SQLException;

	public abstract ArrayList<MonitoredAlertsData> getAllMonitoredAlerts() throws SQLException;

	public abstract ArrayList<MonitoredAlertsData> getAllMonitoredAlerts(OrderByClause orderBy) throws SQLException;

	public abstract long getAllMonitoredAlertsCount() throws SQLException;

	public abstract MonitoredAlertsData getMonitoredAlert(String alertId, String groupId) throws SQLException;

	/**
	 * Insert alone also takes an alert type string.
	 */
	public abstract void insertMonitorizeAlert(String alertId, String groupId, String alertType) throws SQLException;

	/**
	 * The one-argument form omits the group id, unlike the two-argument check that follows.
	 */
	public abstract boolean isMonitoredAlert(String alertId) throws SQLException;

	public abstract boolean isMonitoredAlert(String alertId, String groupId) throws SQLException;

	/**
	 * Takes the same alert and group arguments as isMonitoredAlert.
	 */
	public abstract boolean isMonitoredPersonalizedAlert(String alertId, String groupId) throws SQLException;

}
