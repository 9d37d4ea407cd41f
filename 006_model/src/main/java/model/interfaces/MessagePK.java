/*
 * Serializable two-part key made of a provider id and a message id. Equality, hash and text form
 * all use both fields, in that order.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class MessagePK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short providerId;
	private Long messageId;

	public MessagePK() {
	}

	public MessagePK(Short providerId, Long messageId) {
		this.providerId = providerId;
		this.messageId = messageId;
	}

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

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MessagePK))
			return false;
		MessagePK pk = (MessagePK) other;
		// Both parts must match, so provider 1 with message 5 differs from provider 1 with message
		// 6. A null part equals only null.
		return java.util.Objects.equals(providerId, pk.providerId)
				&& java.util.Objects.equals(messageId, pk.messageId);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys hash alike, as hash-based
		// collections require.
		return java.util.Objects.hash(providerId, messageId);
	}

	@Override
	public String toString() {
		return "MessagePK[" + "providerId=" + providerId + ", " + "messageId=" + messageId + "]";
	}

}
