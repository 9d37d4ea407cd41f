/*
 * Composite key of four nullable parts: service configuration operation id, group id, service
 * configuration id and config id. Two keys are equal when all four parts match, and hashCode
 * combines the same four parts, so keys behave consistently in hash-based collections. The setters
 * can change parts after construction, so a key should not be altered while it sits in a set or
 * map.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class ConfigGroupCredentialPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long serviceConfigurationOperationId;
	private Short groupId;
	private Integer serviceConfigurationId;
	private Short configId;

	/**
	 * Leaves every part null; fill the parts through the setters.
	 */
	public ConfigGroupCredentialPK() {
	}

	public ConfigGroupCredentialPK(Long serviceConfigurationOperationId, Short groupId, Integer serviceConfigurationId, Short configId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
		this.groupId = groupId;
		this.serviceConfigurationId = serviceConfigurationId;
		this.configId = configId;
	}

	public Long getServiceConfigurationOperationId() {
		return serviceConfigurationOperationId;
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public Short getGroupId() {
		return groupId;
	}

	public void setGroupId(Short groupId) {
		this.groupId = groupId;
	}

	public Integer getServiceConfigurationId() {
		return serviceConfigurationId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
	}

	public Short getConfigId() {
		return configId;
	}

	public void setConfigId(Short configId) {
		this.configId = configId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ConfigGroupCredentialPK))
			return false;
		ConfigGroupCredentialPK pk = (ConfigGroupCredentialPK) other;
		// Compares part by part with Objects.equals, so a null part equals only another null part;
		// for example, keys (1, 2, 3, null) and (1, 2, 3, null) are equal, but (1, 2, 3, null) and
		// (1, 2, 3, 4) are not.
		return java.util.Objects.equals(serviceConfigurationOperationId, pk.serviceConfigurationOperationId)
				&& java.util.Objects.equals(groupId, pk.groupId)
				&& java.util.Objects.equals(serviceConfigurationId, pk.serviceConfigurationId)
				&& java.util.Objects.equals(configId, pk.configId);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the parts that equals compares, so equal keys always give equal hashes.
		return java.util.Objects.hash(serviceConfigurationOperationId, groupId, serviceConfigurationId, configId);
	}

	@Override
	public String toString() {
		// Names every part and prints null for parts that are unset.
		return "ConfigGroupCredentialPK[" + "serviceConfigurationOperationId=" + serviceConfigurationOperationId + ", " + "groupId=" + groupId + ", " + "serviceConfigurationId=" + serviceConfigurationId + ", " + "configId=" + configId + "]";
	}

}
