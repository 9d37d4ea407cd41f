package model.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: ConfigGroupCredential
 */
public interface ConfigGroupCredentialLocal extends EJBLocalObject {
	/**
	 * Part of the primary key: the id of the Service Configuration Operation.
	 */
	abstract Long getServiceConfigurationOperationId();

	/**
	 * The key setters are exposed, but the container rejects key changes once the entity exists,
	 * and setData is empty.
	 */
	abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

	/**
	 * Part of the primary key: the id of the Group.
	 */
	abstract Short getGroupId();

	abstract void setGroupId(Short groupId);

	/**
	 * Part of the primary key: the id of the Service Configuration.
	 */
	abstract Integer getServiceConfigurationId();

	abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	/**
	 * Part of the primary key: the id of the Config.
	 */
	abstract Short getConfigId();

	abstract void setConfigId(Short configId);

	/**
	 * The relationship accessors from here down are not carried by getData or setData. Only the
	 * four key ids travel in ConfigGroupCredentialData.
	 */
	abstract ServiceConfigurationOperationLocal getServiceConfigurationOperation();

	abstract void setServiceConfigurationOperation(ServiceConfigurationOperationLocal serviceConfigurationOperation);

	abstract GroupLocal getGroup();

	abstract void setGroup(GroupLocal group);

	abstract ServiceConfigurationConfigLocal getServiceConfigurationConfig();

	abstract void setServiceConfigurationConfig(ServiceConfigurationConfigLocal serviceConfigurationConfig);

	/**
	 * Returns DataHolder object associated with this Bean
	 * 
	 * @return an instance of ConfigGroupCredentialData
	 */
	abstract ConfigGroupCredentialData getData();

	/**
	 * Set the values of a DataHolder object to the Bean
	 * 
	 * @param data
	 *            holding data
	 */
	abstract void setData(ConfigGroupCredentialData data);
}
