/*
 * Exposes the same three message fields as MessageLocal (provider id, message id, wildcard flag)
 * plus whole-object transfer as MessageData, but none of its relationship accessors.
 */
package model.interfaces;

import javax.ejb.EJBLocalObject;

public interface MessageBMPLocal extends EJBLocalObject {

    public Short getProviderId();

    public void setProviderId(Short providerId);

    public Long getMessageId();

    public void setMessageId(Long messageId);

    public Boolean getHasWildCard();

    public void setHasWildCard(Boolean hasWildCard);

    // Metodos de los datos
    // ----------------------------------------------------------------------------
    public MessageData getData();

    public void setData(MessageData dataHolder);

}
