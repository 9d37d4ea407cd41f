package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertsChannelsData implements Serializable {

	private String channelId;
	private String alertId;

	private static final long serialVersionUID = 1L;

	public AlertsChannelsData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getAlertId() {
		return alertId;
	}

}
