/*
 * Bridges a stage-config-message entity bean and its serializable StageConfigMessageData. getData
 * copies every persistent field, both key and non-key, into a new data object. setData writes back
 * only context and name, so the four key fields cannot be changed through it. The six field
 * accessors are abstract, so the subclass that implements them holds the state. The lifecycle
 * callbacks here do nothing.
 */
package model.interfaces;

import javax.ejb.EJBException;

/**
 * Bean implementation class for Enterprise Bean: StageConfigMessageCMP.
 */

public abstract class StageConfigMessageCMP extends
        model.ejb.StageConfigMessageBean implements javax.ejb.EntityBean {

    /**
     * A runtime failure in any accessor is rethrown as EJBException, so callers never receive a
     * partly filled data object.
     */
    public StageConfigMessageData getData() {
        StageConfigMessageData dataHolder = null;
        try {
            dataHolder = new StageConfigMessageData();
            dataHolder.setProviderId(getProviderId());
            dataHolder.setStageId(getStageId());
            dataHolder.setConfigId(getConfigId());
            dataHolder.setMessageId(getMessageId());
            dataHolder.setContext(getContext());
            dataHolder.setName(getName());
            return dataHolder;
        } catch (RuntimeException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Copies the non-key fields from the data object into the bean.
     * @param dataHolder
     */
    public void setData(StageConfigMessageData dataHolder) {
        // A null dataHolder fails inside the try and is rethrown as EJBException. If setName
        // fails, setContext has already been applied.
        try {
            setContext(dataHolder.getContext());
            setName(dataHolder.getName());
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setEntityContext(javax.ejb.EntityContext ctx) {
    }

    public void unsetEntityContext() {
    }

    public void ejbRemove() throws javax.ejb.RemoveException {
    }

    public abstract java.lang.Short getProviderId();

    public abstract void setProviderId(java.lang.Short value);

    public abstract java.lang.Integer getStageId();

    public abstract void setStageId(java.lang.Integer value);

    public abstract java.lang.Short getConfigId();

    public abstract void setConfigId(java.lang.Short value);

    public abstract java.lang.Long getMessageId();

    public abstract void setMessageId(java.lang.Long value);

    public abstract java.lang.String getContext();

    public abstract void setContext(java.lang.String value);

    public abstract java.lang.String getName();

    public abstract void setName(java.lang.String value);
}
