/*
 * Abstract entity bean class for one service configuration operation. Its persistent fields are
 * abstract accessors, so under EJB container-managed persistence the container supplies their
 * storage, and the empty lifecycle callbacks leave loading and storing to it. getData and setData
 * move the fields to and from a ServiceConfigurationOperationData snapshot. Any failure during
 * that copy is rethrown as EJBException, the unchecked system exception the container expects.
 */
package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ServiceConfigurationOperationBean;

/**
 * Abstract implementation class for Entity bean: ServiceConfigurationOperation
 *
 */
public abstract class ServiceConfigurationOperationCMP extends ServiceConfigurationOperationBean implements EntityBean {
    /**
     * Reads every persistent field, including the primary key id, into a new holder. Later changes
     * to the holder do not reach the bean until it is passed back through setData.
     */
    public ServiceConfigurationOperationData getData() {
        ServiceConfigurationOperationData dataHolder = null;
        try {
            dataHolder = new ServiceConfigurationOperationData();
            dataHolder.setServiceConfigurationOperationId(getServiceConfigurationOperationId());
            dataHolder.setServiceConfigurationId(getServiceConfigurationId());
            dataHolder.setName(getName());
            dataHolder.setProviderId(getProviderId());
            dataHolder.setDescriptionMessageId(getDescriptionMessageId());
            dataHolder.setEnabled(getEnabled());
            dataHolder.setErrorMessageId(getErrorMessageId());
            return dataHolder;
        } catch (RuntimeException e) {
            // Wraps runtime failures from the accessors so callers see only the container's system
            // exception type.
            throw new EJBException(e);
        }
    }

    /**
     * Copies every field except the operation id, so the bean keeps its identity. A null
     * dataHolder fails on its first getter before anything is written, and that failure is
     * rethrown as EJBException.
     */
    public void setData(ServiceConfigurationOperationData dataHolder) {
        try {
            setServiceConfigurationId(dataHolder.getServiceConfigurationId());
            setName(dataHolder.getName());
            setProviderId(dataHolder.getProviderId());
            setDescriptionMessageId(dataHolder.getDescriptionMessageId());
            setEnabled(dataHolder.getEnabled());
            setErrorMessageId(dataHolder.getErrorMessageId());
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /**
     * The lifecycle callbacks are empty because the abstract fields are persisted by the
     * container. Code added to them runs at the matching lifecycle points.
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

    /**
     * Abstract accessors declare the container-managed fields. This id is the value that
     * ServiceConfigurationOperationData.getPrimaryKey wraps in a key.
     */
    public abstract Long getServiceConfigurationOperationId();

    public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

    public abstract Integer getServiceConfigurationId();

    public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract Short getProviderId();

    public abstract void setProviderId(Short providerId);

    public abstract Long getDescriptionMessageId();

    public abstract void setDescriptionMessageId(Long descriptionMessageId);

    /**
     * enabled is a primitive boolean, unlike the boxed fields, so it can never be null.
     */
    public abstract boolean getEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract Long getErrorMessageId();

    public abstract void setErrorMessageId(Long errorMessageId);
}
