package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ConfigGroupCredentialBean;

/**
 * Implementation of a Container Managed Persistence Entity Bean EJB
 * using the J2EE Patterns - Value Object Pattern.
 * <p>
 * This EJB represents a Config Group Credential.
 *
 */

public abstract class ConfigGroupCredentialCMP extends ConfigGroupCredentialBean implements EntityBean {

	/**
	 * Returns DataHolder object associated with this Bean
	 *
	 * @return an instance of ConfigGroupCredentialData
	 */
	@Override
	public ConfigGroupCredentialData getData() {
		ConfigGroupCredentialData dataHolder = null;
		try {

			// Create the data holder and copy every persistent field into it
			dataHolder = new ConfigGroupCredentialData();

			// All four fields copied here are key fields. Their mixed types (Long, Short, Integer,
			// Short) must match the holder's setters.
			dataHolder.setServiceConfigurationOperationId(getServiceConfigurationOperationId());
			dataHolder.setGroupId(getGroupId());
			dataHolder.setServiceConfigurationId(getServiceConfigurationId());
			dataHolder.setConfigId(getConfigId());

		} catch (RuntimeException re) {
			// Runtime failures from the container accessors are wrapped as EJBException, the EJB
			// system-exception type.
			throw new EJBException(re);
		}
		return dataHolder;
	}

	/**
	 * Does nothing: all fields of this bean belong to the primary key.
	 *
	 * @param dataHolder
	 *            holding data
	 */
	@Override
	public void setData(ConfigGroupCredentialData dataHolder) {
	}

	/**
	 * The lifecycle callbacks are empty because the container loads and stores the CMP fields
	 * itself.
	 */
	public void ejbLoad() {
	}

	public void ejbStore() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setEntityContext(EntityContext ctx) {
	}

	public void unsetEntityContext() {
	}

	public void ejbRemove() throws RemoveException {
	}

	// abstract Accessor methods, setters and getters for Accessor methods

	/**
	 * Part of the primary key: the id of the Service Configuration Operation.
	 * 
	 * @param serviceConfigurationOperationId
	 *            the service configuration operation id
	 */
	@Override
	public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

	/**
	 * Each key field type must stay identical to its counterpart in ConfigGroupCredentialData, or
	 * getData stops compiling.
	 */
	@Override
	public abstract Long getServiceConfigurationOperationId();

	/**
	 * Part of the primary key: the id of the Group.
	 * 
	 * @param groupId
	 *            the group id
	 */
	@Override
	public abstract void setGroupId(Short groupId);

	@Override
	public abstract Short getGroupId();

	/**
	 * Part of the primary key: the id of the Service Configuration.
	 * 
	 * @param serviceConfigurationId
	 *            the service configuration id
	 */
	@Override
	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	@Override
	public abstract Integer getServiceConfigurationId();

	/**
	 * Part of the primary key: the id of the Config.
	 * 
	 * @param configId
	 *            the config id
	 */
	@Override
	public abstract void setConfigId(Short configId);

	@Override
	public abstract Short getConfigId();
}
