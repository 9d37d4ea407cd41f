/*
 * Serializable bean with no fields, only a constructor and version id.
 */
package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlertsPriorityData implements Serializable {

	private static final long serialVersionUID = 1L;

	public AlertsPriorityData() {
	}

}
