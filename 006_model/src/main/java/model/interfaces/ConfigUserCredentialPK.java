/*
 * Composite key of four nullable parts: service configuration operation id, user id, service
 * configuration id and config id. Equality requires all four parts to match, and hashCode uses the
 * same four, so keys behave consistently in hash-based collections. The setters make the key
 * mutable after construction, so changing a part while the key is stored in a set or map breaks
 * lookups there.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class ConfigUserCredentialPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long serviceConfigurationOperationId;
	private Long userId;
	private Integer serviceConfigurationId;
	private Short configId;

	/**
	 * Leaves every part null; fill the parts through the setters.
	 */
	public ConfigUserCredentialPK() {
	}

	public ConfigUserCredentialPK(Long serviceConfigurationOperationId, Long userId, Integer serviceConfigurationId, Short configId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
		this.userId = userId;
		this.serviceConfigurationId = serviceConfigurationId;
		this.configId = configId;
	}

	public Long getServiceConfigurationOperationId() {
		return serviceConfigurationOperationId;
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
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
		if (!(other instanceof ConfigUserCredentialPK))
			return false;
		ConfigUserCredentialPK pk = (ConfigUserCredentialPK) other;
		// Compares part by part with Objects.equals, so nulls match only nulls; for example, keys
		// (5, 7, 2, 1) and (5, 7, 2, 1) are equal, but (5, 7, 2, 1) and (5, 8, 2, 1) differ in
		// userId.
		return java.util.Objects.equals(serviceConfigurationOperationId, pk.serviceConfigurationOperationId)
				&& java.util.Objects.equals(userId, pk.userId)
				&& java.util.Objects.equals(serviceConfigurationId, pk.serviceConfigurationId)
				&& java.util.Objects.equals(configId, pk.configId);
	}

	@Override
	public int hashCode() {
		// Hashes the same parts equals compares, so equal keys give equal hashes.
		return java.util.Objects.hash(serviceConfigurationOperationId, userId, serviceConfigurationId, configId);
	}

	@Override
	public String toString() {
		// Names every part and prints null for parts that are unset.
		return "ConfigUserCredentialPK[" + "serviceConfigurationOperationId=" + serviceConfigurationOperationId + ", " + "userId=" + userId + ", " + "serviceConfigurationId=" + serviceConfigurationId + ", " + "configId=" + configId + "]";
	}

}
