package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertSubscriptionsData implements Serializable {

	/**
	 * alertName has a setter but no getter, so it can be written but not read back.
	 */
	private String alertName;

	/**
	 * channelId and alertId have no setters. An object built with the constructor returns null for
	 * both.
	 */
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
