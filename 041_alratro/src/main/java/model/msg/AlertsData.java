/*
 * Serializable bean carrying an alert's name with its provider and message ids, each set and read
 * through plain accessors.
 */
package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertsData implements Serializable {

	/**
	 * Both ids are kept as text, not numbers, so any numeric conversion is left to the caller.
	 */
	private String providerId;
	private String messageId;
	private String alertName;

	private static final long serialVersionUID = 1L;

	public AlertsData() {
	}

	public String getProviderId() {
		return providerId;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getAlertName() {
		return alertName;
	}

	public void setProviderId(String providerId) { this.providerId = providerId; }
	public void setMessageId(String messageId) { this.messageId = messageId; }
	public void setAlertName(String alertName) { this.alertName = alertName; }

}
