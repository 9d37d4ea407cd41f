package model.msg.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import model.msg.AlertsChannelsData;
import model.msg.AlertsData;

/**
 * Alert operations of the messaging repository, carried out by the alert homes.
 */
public class AlertFactory {

	/**
	 * AlertController treats a null result as an unknown alert and throws.
	 */
	public AlertsData getAlertById(String alertId) throws SQLException {
		return AlertPostgresqlHome.getHome().getAlertById(alertId);
	}

	/**
	 * Returns a primitive long, so an unknown name cannot come back as null.
	 */
	public long getAlertIdByName(String alertName) throws SQLException {
		return AlertPostgresqlHome.getHome().getAlertIdByName(alertName);
	}

	public boolean isAlertActive(String alertName) throws SQLException {
		return AlertPostgresqlHome.getHome().isAlertActive(alertName);
	}

	/**
	 * Channel rows come from the alert channel home, not the alert home.
	 */
	public ArrayList<AlertsChannelsData> getAllAlertChannels() throws SQLException {
		return AlertChannelPostgresqlHome.getHome().getAllAlertChannels();
	}

	public void updateAlert(String alertId, String channelId, Date startDate, Date endDate, String status) throws SQLException {
		AlertChannelPostgresqlHome.getHome().updateAlert(alertId, channelId, startDate, endDate, status);
	}

	/**
	 * Records the alert raised for the table row as processed for the user, dated now.
	 */
	public long finalizeAlert(String alertId, String tableName, String tableRowId, String userId) throws SQLException {
		// The date is taken at call time, not from when the alert was raised. The returned long
		// comes straight from the insert.
		return ProcessedAlertsPostgresqlHome.getHome().insertProcessedAlert(new Date(), tableName, tableRowId, alertId, userId);
	}

}
