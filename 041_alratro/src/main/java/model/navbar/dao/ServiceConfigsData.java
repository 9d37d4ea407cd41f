/*
 * Serializable bean for a menu configuration: its id and instance id, where a null instance marks
 * the generic configuration, as NavBarFactory's queries and newConfig treat it.
 */
package model.navbar.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ServiceConfigsData implements Serializable {

	private String serviceConfigId;
	private String instanceID;

	private static final long serialVersionUID = 1L;

	public ServiceConfigsData() {
	}

	public String getServiceConfigId() {
		return serviceConfigId;
	}

	public String getInstanceID() {
		return instanceID;
	}

	public void setServiceConfigId(String v) {
		this.serviceConfigId = v;
	}

	public void setInstanceID(String v) {
		this.instanceID = v;
	}
}
