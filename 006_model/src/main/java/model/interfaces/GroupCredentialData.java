/*
 * Serializable holder of a group id and a service configuration operation id; it has setters only,
 * so this class gives no way to read the values back.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class GroupCredentialData implements Serializable {

	private Long serviceConfigurationOperationId;
	private Short groupId;

	private static final long serialVersionUID = 1L;

	public GroupCredentialData() {
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public void setGroupId(Short groupId) {
		this.groupId = groupId;
	}

}
