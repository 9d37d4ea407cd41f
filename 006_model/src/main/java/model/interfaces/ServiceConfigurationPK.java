/*
 * Serializable primary key for a service configuration, wrapping one Integer id. equals and
 * hashCode depend only on that id.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary Key class for use with Entity bean:
 * ServiceConfiguration
 *
 */
public class ServiceConfigurationPK implements Serializable {
    public ServiceConfigurationPK() {
    }

    public ServiceConfigurationPK(Integer serviceConfigurationId) {
        this.serviceConfigurationId = serviceConfigurationId;
    }

    /**
     * The field is public and mutable; changing it while the key sits in a hash collection breaks
     * lookups.
     */
    public Integer serviceConfigurationId;

    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    public void setServiceConfigurationId(Integer serviceConfigurationId) {
        this.serviceConfigurationId = serviceConfigurationId;
    }

    public int hashCode() {
        // A null id hashes to 0; otherwise Integer.hashCode returns the value itself, so 7 gives
        // 7.
        int _hashCode = 0;

        if (serviceConfigurationId != null) {
            _hashCode += serviceConfigurationId.hashCode();
        }

        return _hashCode;
    }

    public boolean equals(Object obj) {
        // A null argument or one of another type returns false.
        if (!(obj instanceof ServiceConfigurationPK)) {
            return false;
        }

        ServiceConfigurationPK pk = (ServiceConfigurationPK) obj;
        boolean eq = true;

        if (obj == null) {
            eq = false;
        } else
            if (serviceConfigurationId != null) {
                // Two null ids count as equal; otherwise Integer.equals compares the values.
                eq = eq && serviceConfigurationId.equals(pk.getServiceConfigurationId());
            } else {
                eq = eq && (pk.getServiceConfigurationId() == null);
            }

        return eq;
    }

    public String toString() {
        // Formats the key as [.id.], for example [.7.].
        StringBuffer toStringValue = new StringBuffer("[.");

        toStringValue.append(serviceConfigurationId).append('.');
        toStringValue.append(']');

        return toStringValue.toString();
    }
}
