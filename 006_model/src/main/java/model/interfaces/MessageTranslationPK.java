/*
 * Serializable three-part key of provider id, message id and language id, so the same message in
 * two languages gets two distinct keys. Equality, hash and text form use all three fields, in the
 * same order.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class MessageTranslationPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short providerId;
	private Long messageId;
	private Short languageId;

	public MessageTranslationPK() {
	}

	public MessageTranslationPK(Short providerId, Long messageId, Short languageId) {
		this.providerId = providerId;
		this.messageId = messageId;
		this.languageId = languageId;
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

	public Short getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Short languageId) {
		this.languageId = languageId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MessageTranslationPK))
			return false;
		MessageTranslationPK pk = (MessageTranslationPK) other;
		// All three parts must match, so provider 1, message 5, language 2 is not equal to
		// provider 1, message 5, language 3. A null part equals only null, so two empty keys are
		// equal.
		return java.util.Objects.equals(providerId, pk.providerId)
				&& java.util.Objects.equals(messageId, pk.messageId)
				&& java.util.Objects.equals(languageId, pk.languageId);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, which keeps equal keys in the same
		// hash bucket.
		return java.util.Objects.hash(providerId, messageId, languageId);
	}

	@Override
	public String toString() {
		return "MessageTranslationPK[" + "providerId=" + providerId + ", " + "messageId=" + messageId + ", " + "languageId=" + languageId + "]";
	}

}
