package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertsChannelsData implements Serializable {

	private String channelId;
	private String alertId;
	/**
	 * The names are plain column values. The translated descriptions further down are separate
	 * fields, so both can be filled on one object.
	 */
	private String alertName;
	private String channelName;
	/**
	 * startDate and endDate are 'DD-MM-YYYY' text, so comparing them as strings does not order
	 * them by date.
	 */
	private String startDate;
	private String endDate;
	private String status;

	private static final long serialVersionUID = 1L;

	public AlertsChannelsData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getAlertId() {
		return alertId;
	}

	/* The columns the DAO's selects fill (by setter name), as text; dates as 'DD-MM-YYYY'. */
	public void setChannelId(String channelId) { this.channelId = channelId; }
	public void setAlertId(String alertId) { this.alertId = alertId; }
	public String getAlertName() { return alertName; }
	public void setAlertName(String alertName) { this.alertName = alertName; }
	public String getChannelName() { return channelName; }
	public void setChannelName(String channelName) { this.channelName = channelName; }
	public String getStartDate() { return startDate; }
	public void setStartDate(String startDate) { this.startDate = startDate; }
	public String getEndDate() { return endDate; }
	public void setEndDate(String endDate) { this.endDate = endDate; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }

	private String alertDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getAlertDescription() {
		return alertDescription;
	}

	public void setAlertDescription(String alertDescription) {
		this.alertDescription = alertDescription;
	}

	private String channelDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

}
