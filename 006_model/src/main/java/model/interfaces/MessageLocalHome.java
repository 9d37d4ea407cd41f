/*
 * Declares how message entities are created and found inside the container. The typed create forms
 * take the provider as a ProviderLocal, and lookups go by MessagePK, all rows, or the wildcard
 * flag.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface MessageLocalHome extends EJBLocalHome {
    public static final String COMP_NAME = "java:comp/env/ejb/MessageLocal";
    public static final String JNDI_NAME = "model.MessageLocalHome";

    public MessageLocal create(Object data) throws CreateException;

    /**
     * Takes the provider as a local object, whereas MessageBMPLocalHome takes it as a Short id.
     */
    public MessageLocal create(Long messageId, ProviderLocal provider) throws CreateException;

    public MessageLocal create(Long messageId, Boolean hasWildCard, ProviderLocal provider) throws CreateException;

    public MessageLocal create(MessageData dataHolder) throws CreateException;

    public Collection findAll() throws FinderException;

    public Collection findByHasWildCard(Boolean hasWildCard) throws FinderException;

    /**
     * The key pairs provider id with message id, as MessageData.getPrimaryKey builds it.
     */
    public MessageLocal findByPrimaryKey(MessagePK primaryKey) throws FinderException;

}
