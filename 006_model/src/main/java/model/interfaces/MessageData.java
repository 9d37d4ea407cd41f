/*
 * Carries a message's provider id, message id and wildcard flag as a serializable value object.
 * MessageCMP.getData fills it, and MessageCMP.setData reads only the flag back. getPrimaryKey
 * combines provider id and message id into a MessagePK, so both parts together identify a message.
 * equals and hashCode cover all three fields.
 */
package model.interfaces;

import java.io.Serializable;

public class MessageData implements Serializable {

    // Atributos
    // ---------------------------------
    private Short providerId;
    private Long messageId;
    private Boolean hasWildCard;

    // Metodos Creadores
    // ---------------------------------
    public MessageData() {
    }

    /**
     * Stores each value through its setter; null is allowed for every one.
     */
    public MessageData(Short providerId, Long messageId, Boolean hasWildCard) {
        this.setProviderId(providerId);
        this.setMessageId(messageId);
        this.setHasWildCard(hasWildCard);
    }

    /**
     * Copies the three immutable references; a null otherData throws NullPointerException.
     */
    public MessageData(MessageData otherData) {
        this.setProviderId(otherData.getProviderId());
        this.setMessageId(otherData.getMessageId());
        this.setHasWildCard(otherData.getHasWildCard());
    }

    // Metodo de PK
    // ---------------------------------
    public MessagePK getPrimaryKey() {
        // Passes the provider id first and the message id second; a fresh key is built on every
        // call.
        return (new MessagePK(getProviderId(), getMessageId()));
    }

    // Metodos Generedos de Get y Set
    // ---------------------------------

    public Short getProviderId() {
        return providerId;
    }

    public void setProviderId(Short providerId) {
        this.providerId = providerId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Boolean getHasWildCard() {
        return hasWildCard;
    }

    public void setHasWildCard(Boolean hasWildCard) {
        this.hasWildCard = hasWildCard;
    }

    // Otros Metodos
    // ---------------------------------
    public String toString() {
        // Output looks like {providerId=1 messageId=2 hasWildCard=true}, with nulls printed as
        // null.
        StringBuffer str = new StringBuffer("{");
        str.append("providerId=" + getProviderId() + " ");
        str.append("messageId=" + getMessageId() + " ");
        str.append("hasWildCard=" + getHasWildCard());
        str.append('}');
        return str.toString();
    }

    /**
     * Each field must be null on both sides or equal by its own equals. All three results are
     * ANDed together, and a non-MessageData argument gives false.
     */
    public boolean equals(Object pOther) {
        if (pOther instanceof MessageData) {
            MessageData lTest = (MessageData) pOther;
            boolean lEquals = true;
            if (this.providerId == null) {
                lEquals = lEquals && (lTest.providerId == null);
            } else {
                lEquals = lEquals && (this.providerId.equals(lTest.providerId));
            }
            if (this.messageId == null) {
                lEquals = lEquals && (lTest.messageId == null);
            } else {
                lEquals = lEquals && (this.messageId.equals(lTest.messageId));
            }
            if (this.hasWildCard == null) {
                lEquals = lEquals && (lTest.hasWildCard == null);
            } else {
                lEquals = lEquals && (this.hasWildCard.equals(lTest.hasWildCard));
            }
            return lEquals;
        } else {
            return false;
        }
    }

    /**
     * Metodo que permite obtener un hashcode de todos los atributos
     * @return hash
     */
    public int hashCode() {
        // Hashes the same fields as equals, in the same order. With providerId 1, messageId 2 and
        // hasWildCard true: 17*37+1 = 630, then 630*37+2 = 23312, then 23312*37+1231 = 863775,
        // where 2 is Long's hash of 2 and 1231 is Boolean's hash of true.
        int result = 17;
        result = 37 * result + (this.providerId != null ? this.providerId.hashCode() : 0);
        result = 37 * result + (this.messageId != null ? this.messageId.hashCode() : 0);
        result = 37 * result + (this.hasWildCard != null ? this.hasWildCard.hashCode() : 0);
        return result;
    }
}
