/*
 * Serializable holder of one key string, exposed read-only through getKey.
 */
package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertDetailsData implements Serializable {

	private String key;

	private static final long serialVersionUID = 1L;

	public AlertDetailsData() {
	}

	public String getKey() {
		return key;
	}

}
