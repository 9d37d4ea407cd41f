package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertSubscriptionsData implements Serializable {

	private String alertName;

	private String channelId;
	private String alertId;

	private static final long serialVersionUID = 1L;

	public AlertSubscriptionsData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getAlertId() {
		return alertId;
	}

	public void setAlertName(String alertName) {
		this.alertName = alertName;
	}

}
