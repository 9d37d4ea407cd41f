/*
 * Serializable primary key wrapping one Long operation id. equals and hashCode depend only on that
 * id, so keys with the same id are interchangeable as map keys.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary Key class for use with Entity bean:
 * ServiceConfigurationOperation
 *
 */
public class ServiceConfigurationOperationPK implements Serializable {
    public ServiceConfigurationOperationPK() {
    }

    public ServiceConfigurationOperationPK(Long serviceConfigurationOperationId) {
        this.serviceConfigurationOperationId = serviceConfigurationOperationId;
    }

    /**
     * The field is public and mutable; changing it after the key is stored in a hash collection
     * makes the entry unfindable.
     */
    public Long serviceConfigurationOperationId;

    public Long getServiceConfigurationOperationId() {
        return serviceConfigurationOperationId;
    }

    public void setServiceConfigurationOperationId(
        Long serviceConfigurationOperationId) {
        this.serviceConfigurationOperationId = serviceConfigurationOperationId;
    }

    public int hashCode() {
        // A null id hashes to 0; otherwise Long.hashCode is used, so for example id 42 gives 42.
        int _hashCode = 0;

        if (serviceConfigurationOperationId != null) {
            _hashCode += serviceConfigurationOperationId.hashCode();
        }

        return _hashCode;
    }

    public boolean equals(Object obj) {
        // instanceof also rejects null, so a null argument returns false here.
        if (!(obj instanceof ServiceConfigurationOperationPK)) {
            return false;
        }

        ServiceConfigurationOperationPK pk = (ServiceConfigurationOperationPK) obj;
        boolean eq = true;

        if (obj == null) {
            eq = false;
        } else
            if (serviceConfigurationOperationId != null) {
                eq = eq &&
                    serviceConfigurationOperationId.equals(pk.getServiceConfigurationOperationId());
            } else {
                eq = eq && (pk.getServiceConfigurationOperationId() == null);
            }

        return eq;
    }

    public String toString() {
        // Formats the key as [.id.], for example [.42.], or [.null.] when the id is unset.
        StringBuffer toStringValue = new StringBuffer("[.");

        toStringValue.append(serviceConfigurationOperationId).append('.');
        toStringValue.append(']');

        return toStringValue.toString();
    }
}
