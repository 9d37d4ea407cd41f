/*
 * Passes each call unchanged to the single AlratroAlertOracleHome instance. It adds no state and
 * no checks of its own.
 */
package model.msg.dao;

import java.util.HashMap;

import java.sql.SQLException;
import java.util.ArrayList;
import model.msg.AlratroAlertData;

/**
 * Operations on the alerts raised in ALRATRO, carried out by AlratroAlertOracleHome.
 */
public class AlratroAlertFactory {

	public ArrayList<AlratroAlertData> getUnprocessedAlerts() throws SQLException {
		return AlratroAlertOracleHome.getHome().getUnprocessedAlerts();
	}

	/**
	 * Row id comes first, then table name. The home rejects a table name that is not a plain
	 * identifier and returns null when the row is gone.
	 */
	public HashMap<String, String> getRecordDetailsByRowId(String tableRowId, String tableName) throws SQLException {
		return AlratroAlertOracleHome.getHome().getRecordDetailsByRowId(tableRowId, tableName);
	}

	/**
	 * The home throws SQLException for every alert, so this call never returns a list.
	 */
	public ArrayList<String> getUserIdByAlert(AlratroAlertData alert) throws SQLException {
		return AlratroAlertOracleHome.getHome().getUserIdByAlert(alert);
	}
}
