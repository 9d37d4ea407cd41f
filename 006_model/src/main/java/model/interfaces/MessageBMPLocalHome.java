/*
 * Creates and finds MessageBMPLocal objects. Unlike MessageLocalHome, creation takes the provider
 * as a plain Short id rather than a ProviderLocal, and only lookup by MessagePK is offered.
 */
package model.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface MessageBMPLocalHome extends EJBLocalHome {
    public static final String COMP_NAME = "java:comp/env/ejb/MessageBMPLocal";
    public static final String JNDI_NAME = "model.MessageBMPLocalHome";

    public MessageBMPLocal create(Object data) throws CreateException;

    public MessageBMPLocal create(Short providerId, Long messageId, Boolean hasWildCard) throws CreateException;

    public MessageBMPLocal findByPrimaryKey(MessagePK primaryKey) throws FinderException;

}
