package model.msg.dao;

import java.sql.SQLException;

/**
 * Processed alert operations of the messaging repository, carried out by the processed alerts home.
 */
public class ProcessedAlertsFactory {

	/**
	 * Days arrives as a String and goes to the home unchanged; the home decides how to read it.
	 */
	public void deleteAllInvalidAlerts(String days) throws SQLException {
		ProcessedAlertsPostgresqlHome.getHome().deletePurgedInvalidAlerts(days);
	}

}
