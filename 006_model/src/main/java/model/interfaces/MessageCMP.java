/*
 * Backs a message entity with container-managed fields. The container implements the abstract
 * accessors for provider id, message id and wildcard flag, and getData and setData translate
 * between those fields and a MessageData. The lifecycle callbacks are empty, so loading and
 * storing rest with the container.
 */
package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.MessageBean;

public abstract class MessageCMP extends MessageBean implements EntityBean {


    public MessageData getData() {
        MessageData dataHolder = null;
        try {
            dataHolder = new MessageData();
            dataHolder.setProviderId(getProviderId());
            dataHolder.setMessageId(getMessageId());
            dataHolder.setHasWildCard(getHasWildCard());
            return dataHolder;
        } catch (RuntimeException e) {
            // Any runtime failure while reading fields is rethrown as EJBException, the
            // container's system-level exception type.
            throw new EJBException(e);
        }
    }

    // Solo se copian los campos que no forman parte de la llave primaria
    public void setData(MessageData dataHolder) {
        try {
            // The key fields are left alone because a container-managed primary key field may not
            // be changed once the entity exists, so only hasWildCard is written.
            setHasWildCard(dataHolder.getHasWildCard());
            return;
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /**
     * Has no body because the container synchronises the abstract fields with the database itself.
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

    public abstract Short getProviderId();

    public abstract void setProviderId(Short providerId);

    public abstract Long getMessageId();

    public abstract void setMessageId(Long messageId);

    public abstract Boolean getHasWildCard();

    public abstract void setHasWildCard(Boolean hasWildCard);

}
