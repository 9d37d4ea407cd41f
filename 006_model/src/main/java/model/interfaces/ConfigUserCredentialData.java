/*
 * Serializable holder of the four values that identify a user's credential for a service
 * configuration: operation id, configuration id, user id and config id. It offers setters only, so
 * this class gives no way to read the values back.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ConfigUserCredentialData implements Serializable {

	private Long serviceConfigurationOperationId;
	private Integer serviceConfigurationId;
	private Long userId;
	private Short configId;

	private static final long serialVersionUID = 1L;

	public ConfigUserCredentialData() {
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setConfigId(Short configId) {
		this.configId = configId;
	}

}
