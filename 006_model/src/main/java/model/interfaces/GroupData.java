/*
 * Serializable holder for a single group id, filled through its setter and read back through its
 * getter.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class GroupData implements Serializable {

	private String groupId;

	private static final long serialVersionUID = 1L;

	public GroupData() {
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

}
