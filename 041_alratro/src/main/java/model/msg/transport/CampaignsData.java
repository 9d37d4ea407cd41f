/*
 * Serializable bean with no fields, only a constructor and version id.
 */
package model.msg.transport;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CampaignsData implements Serializable {

	private static final long serialVersionUID = 1L;

	public CampaignsData() {
	}

}
