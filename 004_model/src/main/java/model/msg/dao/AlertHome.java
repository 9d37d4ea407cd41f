/*
 * Declares lookups of AlertsData rows, by id, by name, as a full list and as per-user counts, for
 * a database-specific subclass to implement. Each may throw SQLException.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.AlertsData;
import util.sql.OrderByClause;

/**
 * Data access of AlertsData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertHome extends DaoHome<AlertsData> {

	protected static final Class<AlertsData> DATA_OBJECT_CLASS = AlertsData.class;

	public abstract AlertsData getAlertById(String alertId) throws SQLException;

	/**
	 * Returns a primitive long, so the subclass decides what a name with no alert yields, since
	 * null is not possible.
	 */
	public abstract long getAlertIdByName(String alertName) throws SQLException;

	public abstract ArrayList<AlertsData> getAllAlerts() throws SQLException;

	public abstract ArrayList<AlertsData> getPersonnalAlertCounts(String userId) throws SQLException;

	public abstract ArrayList<AlertsData> getPersonnalAlertCounts(String userId, OrderByClause orderBy) throws SQLException;

	/**
	 * Takes the same user id as the personal count listings, without ordering.
	 */
	public abstract long getPersonnalAlertCountsCount(String userId) throws SQLException;

	public abstract boolean isAlertActive(String alertName) throws SQLException;

}
