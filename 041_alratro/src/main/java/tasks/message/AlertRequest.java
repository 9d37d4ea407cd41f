package tasks.message;

import java.util.HashMap;

/** An alert to deliver to a user: the alert, the user and the values its message is filled with. */
public class AlertRequest {

	private String alertId;

	private String userId;

	private final HashMap<String, String> parameters = new HashMap<String, String>();

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getAlertId() {
		return alertId;
	}

	/** Adds the values (by name, e.g. the columns of the alert's record) to the request's. */
	public void loadParameters(HashMap<String, String> values) {
		// A null map adds nothing. Names already present are overwritten by the new values.
		if (values != null)
			parameters.putAll(values);
	}

	/**
	 * This is the live map, not a copy, so changes by the caller show in the request.
	 */
	public HashMap<String, String> getParameters() {
		return parameters;
	}

}
