/*
 * Abstract container-managed entity bean for a service history record with five fields: version,
 * service configuration id, event type, description message id and provider id. getData copies all
 * five into a ServiceHistoryData holder. setData writes back only the event type, description
 * message id and provider id, leaving version and service configuration id untouched. The
 * lifecycle callbacks are empty because the container persists the abstract fields.
 */
package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ServiceHistoryBean;

/**
 * Abstract implementation class for Entity bean: ServiceHistory
 *
 */
public abstract class ServiceHistoryCMP extends ServiceHistoryBean implements EntityBean {
    /**
     * Builds a new holder from the current field values. Runtime failures from the accessors are
     * rethrown as EJBException.
     */
    public ServiceHistoryData getData() {
        ServiceHistoryData dataHolder = null;
        try {
            dataHolder = new ServiceHistoryData();
            dataHolder.setVersion(getVersion());
            dataHolder.setServiceConfigurationId(getServiceConfigurationId());
            dataHolder.setEventType(getEventType());
            dataHolder.setDescriptionMessageId(getDescriptionMessageId());
            dataHolder.setProviderId(getProviderId());
            return dataHolder;
        } catch (RuntimeException e) {
            throw new EJBException(e);
        }
    }

    /**
     * A null dataHolder throws on its first getter, before any setter runs, and is rethrown as
     * EJBException.
     */
    public void setData(ServiceHistoryData dataHolder) {
        try {
            setEventType(dataHolder.getEventType());
            setDescriptionMessageId(dataHolder.getDescriptionMessageId());
            setProviderId(dataHolder.getProviderId());
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /**
     * Empty because the container loads, stores and removes the abstract fields. Code added here
     * runs at those lifecycle points.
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
     * Abstract accessors declare the persisted fields. setData never calls setVersion or
     * setServiceConfigurationId.
     */
    public abstract String getVersion();

    public abstract void setVersion(String version);

    public abstract Integer getServiceConfigurationId();

    public abstract void setServiceConfigurationId(
        Integer serviceConfigurationId);

    public abstract String getEventType();

    public abstract void setEventType(String eventType);

    public abstract Long getDescriptionMessageId();

    public abstract void setDescriptionMessageId(Long descriptionMessageId);

    public abstract Short getProviderId();

    public abstract void setProviderId(Short providerId);
}
