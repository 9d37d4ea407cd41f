/*
 * Declares reads of alert priority rows for a database-specific subclass to implement: one by id,
 * or all.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.AlertsPriorityData;

/**
 * Data access of AlertsPriorityData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertsPrioritiesHome extends DaoHome<AlertsPriorityData> {

	protected static final Class<AlertsPriorityData> DATA_OBJECT_CLASS = AlertsPriorityData.class;

	/**
	 * The priority id is passed as a String, not parsed.
	 */
	public abstract AlertsPriorityData getAlertPriority(String alertPriorityId) throws SQLException;

	public abstract ArrayList<AlertsPriorityData> getAlertsPriorities() throws SQLException;

}
