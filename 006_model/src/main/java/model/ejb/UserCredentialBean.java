/*
 * Abstract serializable class declaring accessors for a credential that pairs a user id with a
 * service configuration operation id, plus whole-record access through a UserCredentialData
 * holder; subclasses hold the state.
 */
package model.ejb;

import model.interfaces.UserCredentialData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class UserCredentialBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public UserCredentialBean() {
	}

	public abstract UserCredentialData getData();

	public abstract void setData(UserCredentialData dataHolder);

	public abstract Long getUserId();

	public abstract void setUserId(Long userId);

	public abstract Long getServiceConfigurationOperationId();

	public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

}
