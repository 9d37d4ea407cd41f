package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ServicePK implements Serializable {

	private String providerId;
	private String serviceId;

	private static final long serialVersionUID = 1L;

	public ServicePK() {
	}

	public String getProviderId() {
		return providerId;
	}

	public String getServiceId() {
		return serviceId;
	}

}
