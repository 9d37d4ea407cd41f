/*
 * Serializable holder of one id string, exposed only through its getter.
 */
package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ProcessedAlertsData implements Serializable {

	private String id;

	private static final long serialVersionUID = 1L;

	public ProcessedAlertsData() {
	}

	public String getId() {
		return id;
	}

}
