/*
 * Serializable key wrapping one Short language id. It is compared by value, so two keys built from
 * the same id are equal and hash alike.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class LanguagePK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short languageId;

	public LanguagePK() {
	}

	public LanguagePK(Short languageId) {
		this.languageId = languageId;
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
		if (!(other instanceof LanguagePK))
			return false;
		LanguagePK pk = (LanguagePK) other;
		// Objects.equals treats two null ids as equal, so two keys made with the no-argument
		// constructor match each other.
		return java.util.Objects.equals(languageId, pk.languageId);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(languageId);
	}

	@Override
	public String toString() {
		return "LanguagePK[" + "languageId=" + languageId + "]";
	}

}
