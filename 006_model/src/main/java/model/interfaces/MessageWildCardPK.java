/*
 * Serializable two-part key of a language id and a wildcard id, which are compared, hashed and
 * printed together.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class MessageWildCardPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short languageId;
	private Short messagewildcardId;

	public MessageWildCardPK() {
	}

	/**
	 * Language id comes first. A key built with language 1 and wildcard 2 is different from one
	 * built with language 2 and wildcard 1.
	 */
	public MessageWildCardPK(Short languageId, Short messagewildcardId) {
		this.languageId = languageId;
		this.messagewildcardId = messagewildcardId;
	}

	public Short getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Short languageId) {
		this.languageId = languageId;
	}

	public Short getMessagewildcardId() {
		return messagewildcardId;
	}

	public void setMessagewildcardId(Short messagewildcardId) {
		this.messagewildcardId = messagewildcardId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MessageWildCardPK))
			return false;
		MessageWildCardPK pk = (MessageWildCardPK) other;
		// Both fields must match. A null field equals only null, so two keys built with the
		// no-argument constructor are equal.
		return java.util.Objects.equals(languageId, pk.languageId)
				&& java.util.Objects.equals(messagewildcardId, pk.messagewildcardId);
	}

	@Override
	public int hashCode() {
		// Same fields as equals. Objects.hash depends on argument order, matching the field order
		// used everywhere in this class.
		return java.util.Objects.hash(languageId, messagewildcardId);
	}

	@Override
	public String toString() {
		return "MessageWildCardPK[" + "languageId=" + languageId + ", " + "messagewildcardId=" + messagewildcardId + "]";
	}

}
