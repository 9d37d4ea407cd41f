/*
 * Abstract accessor contract that links a service configuration operation (Long), a group, a
 * service configuration (Integer) and a config id. Only the getters and setters are declared, so a
 * subclass must hold the state.
 */
package model.ejb;

import model.interfaces.ConfigGroupCredentialData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class ConfigGroupCredentialBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ConfigGroupCredentialBean() {
	}

	/**
	 * Bulk exchange of all four ids through a ConfigGroupCredentialData holder.
	 */
	public abstract ConfigGroupCredentialData getData();

	public abstract void setData(ConfigGroupCredentialData dataHolder);

	public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

	public abstract Long getServiceConfigurationOperationId();

	public abstract void setGroupId(Short groupId);

	public abstract Short getGroupId();

	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	public abstract Integer getServiceConfigurationId();

	public abstract void setConfigId(Short configId);

	public abstract Short getConfigId();

}
