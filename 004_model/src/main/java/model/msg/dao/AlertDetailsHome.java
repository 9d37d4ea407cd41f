/*
 * Declares two lookups of an alert's detail rows by alert id for a database-specific subclass to
 * implement: one for a single key, one for all keys.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.AlertDetailsData;

/**
 * Data access of AlertDetailsData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertDetailsHome extends DaoHome<AlertDetailsData> {

	protected static final Class<AlertDetailsData> DATA_OBJECT_CLASS = AlertDetailsData.class;

	public abstract AlertDetailsData getAlertDetail(String alertId, String key) throws SQLException;

	/**
	 * The result is a HashMap keyed by String, so row order is not kept.
	 */
	public abstract HashMap<String, AlertDetailsData> getAlertDetails(String alertId) throws SQLException;

}
