package tasks.message;

import java.util.HashMap;

public class AlertRequest {

	private String alertId;

	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

}
