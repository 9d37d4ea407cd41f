/*
 * Serializable key of provider id, parameter group id and key string, which
 * ParameterLocalHome.findByPrimaryKey takes. Values go in through setters only.
 */
package model.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * Data transfer object.
 */
public class ParameterPK implements Serializable {

	private Short providerId;
	private Short parameterGroupId;
	private String key;

	private static final long serialVersionUID = 1L;

	public ParameterPK() {
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setParameterGroupId(Short parameterGroupId) {
		this.parameterGroupId = parameterGroupId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ParameterPK)) return false;
		ParameterPK other = (ParameterPK) o;
		// All three fields must match, the String key by content. Null fields equal only null, so
		// two freshly built keys are equal.
		return Objects.equals(providerId, other.providerId)
				&& Objects.equals(parameterGroupId, other.parameterGroupId)
				&& Objects.equals(key, other.key);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields so that equal keys hash alike.
		return Objects.hash(providerId, parameterGroupId, key);
	}

}
