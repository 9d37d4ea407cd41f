package model.sigesadmin.dao;

import java.io.Serializable;

/**
 * Data transfer object: a dynamic group (its id), the group right above it and the message inviting the users who may
 * belong to it to update their credentials (to join it).
 */
public class DynamicGroupData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupID;

	/**
	 * getAllImmediate compares this with the requested ids exactly.
	 */
	private String parentGroupID;

	private String credentialsUpdateMessage;

	/**
	 * Leaves every field null; there are no setters, so only the three-argument constructor fills
	 * them.
	 */
	public DynamicGroupData() {
	}

	public DynamicGroupData(String groupID, String parentGroupID, String credentialsUpdateMessage) {
		this.groupID = groupID;
		this.parentGroupID = parentGroupID;
		this.credentialsUpdateMessage = credentialsUpdateMessage;
	}

	public String getGroupID() {
		return groupID;
	}

	public String getParentGroupID() {
		return parentGroupID;
	}

	public String getCredentialsUpdateMessage() {
		return credentialsUpdateMessage;
	}

}
