/*
 * Composite key of a group id and a service configuration operation id, both nullable. Equality
 * needs both parts to match under Objects.equals, and hashCode hashes the same two parts, so keys
 * behave consistently in hash-based collections. The setters make the key mutable, so it should
 * not change while stored in a set or map.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class GroupCredentialPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short groupId;
	private Long serviceConfigurationOperationId;

	public GroupCredentialPK() {
	}

	/**
	 * Takes the group id first, whereas ConfigGroupCredentialPK's constructor takes the operation
	 * id first; with both parts numeric, swapped arguments would not compile only because the
	 * types differ (Short and Long).
	 */
	public GroupCredentialPK(Short groupId, Long serviceConfigurationOperationId) {
		this.groupId = groupId;
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public Short getGroupId() {
		return groupId;
	}

	public void setGroupId(Short groupId) {
		this.groupId = groupId;
	}

	public Long getServiceConfigurationOperationId() {
		return serviceConfigurationOperationId;
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof GroupCredentialPK))
			return false;
		GroupCredentialPK pk = (GroupCredentialPK) other;
		// For example, keys (3, 10) and (3, 10) are equal, but (3, 10) and (3, null) are not,
		// since null matches only null.
		return java.util.Objects.equals(groupId, pk.groupId)
				&& java.util.Objects.equals(serviceConfigurationOperationId, pk.serviceConfigurationOperationId);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(groupId, serviceConfigurationOperationId);
	}

	@Override
	public String toString() {
		return "GroupCredentialPK[" + "groupId=" + groupId + ", " + "serviceConfigurationOperationId=" + serviceConfigurationOperationId + "]";
	}

}
