/*
 * Declares the processed-alert operations that a concrete home must supply on top of DaoHome typed
 * to ProcessedAlertsData: a purge by age, lookups of a user's processed alerts, ignoring an alert,
 * inserting one, and stamping a first access date. ProcessedAlertsFactory reaches the purge
 * through ProcessedAlertsPostgresqlHome.getHome().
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
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.ProcessedAlertsData;
import util.dateutils.DateConverter;

/**
 * Data access of ProcessedAlertsData rows; the database-specific subclass holds the SQL.
 */
public abstract class ProcessedAlertsHome extends DaoHome<ProcessedAlertsData> {

	protected static final Class<ProcessedAlertsData> DATA_OBJECT_CLASS = ProcessedAlertsData.class;

	public abstract void deletePurgedInvalidAlerts(String days) throws SQLException;

	public abstract ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId) throws SQLException;

	public abstract ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId, String alertId) throws SQLException;

	public abstract void ignoreAlert(String alertId, String userId) throws SQLException;

	/**
	 * Ties the alert and the user to a source row named by tableName and tableRowId; the meaning
	 * of the long result is left to the subclass.
	 */
	public abstract long insertProcessedAlert(Date date, String tableName, String tableRowId, String alertId, String userId) throws SQLException;

	public abstract void setFirstAccessDateForProcessedAlerts(Date firstAccessDate, ArrayList<ProcessedAlertsData> processedAlerts) throws SQLException;

}
