/*
 * Declares two reads of AlertsData rows for a database-specific subclass to implement: one alert
 * by id, or the whole list.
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

/**
 * Data access of AlertsData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertsHome extends DaoHome<AlertsData> {

	protected static final Class<AlertsData> DATA_OBJECT_CLASS = AlertsData.class;

	public abstract AlertsData getAlert(String theAlertId) throws SQLException;

	public abstract java.util.ArrayList<AlertsData> getAlerts() throws SQLException;

}
