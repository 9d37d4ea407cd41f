/*
 * Identifies one Service entity by the pair providerId and serviceId, the key that
 * findByPrimaryKey takes; equals and hashCode both use exactly these two fields.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class ServicePK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short providerId;
	private String serviceId;

	public ServicePK() {
	}

	public ServicePK(Short providerId, String serviceId) {
		this.providerId = providerId;
		this.serviceId = serviceId;
	}

	public Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ServicePK))
			return false;
		ServicePK pk = (ServicePK) other;
		// Objects.equals treats two null fields as equal, so two keys built with the no-argument
		// constructor are equal; new ServicePK((short) 1, "a") equals another (1, "a") key but not
		// a (2, "a") key.
		return java.util.Objects.equals(providerId, pk.providerId)
				&& java.util.Objects.equals(serviceId, pk.serviceId);
	}

	@Override
	public int hashCode() {
		// A setter call changes this hash, so a key must not be changed while it sits in a
		// hash-based collection.
		return java.util.Objects.hash(providerId, serviceId);
	}

	@Override
	public String toString() {
		return "ServicePK[" + "providerId=" + providerId + ", " + "serviceId=" + serviceId + "]";
	}

}
