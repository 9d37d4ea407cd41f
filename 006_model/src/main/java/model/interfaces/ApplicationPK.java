package model.interfaces;

import java.io.Serializable;

/**
 * Composite primary key of the Application entity. Every field of this
 * object is part of the primary key.
 * <p>
 * toString returns the text of all key fields contained in this object.
 */
public class ApplicationPK implements Serializable {
	// -------------------------------------------------------------------------
	// Class members
	// -------------------------------------------------------------------------

	// The primary key is composed by (providerId, applicationId)
	public Short providerId;
	/**
	 * The fields are public to follow the CMP rule that key-class fields are public and named like
	 * the bean's key fields.
	 */
	public Short applicationId;

	// constructors

	public ApplicationPK() {
	}

	/**
	 * No validation is done, and either part may be null.
	 */
	public ApplicationPK(Short providerId, Short applicationId) {

		this.providerId = providerId;
		this.applicationId = applicationId;
	}

	// accessor methods

	public Short getProviderId() {
		return providerId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	// setter methods

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Calculates a hash code value for this object. 
	 * @return this object's hash code value
	 */
	@Override
	public int hashCode() {
		// The hash is the sum of the two field hashes, so (1, 2) and (2, 1) both give 3.
		int _hashCode = 0;
		if (providerId != null)
			_hashCode += providerId.hashCode();
		if (applicationId != null)
			_hashCode += applicationId.hashCode();
		return _hashCode;
	}

	/**
	 * Determines whether another object is equal to this one. 
	 * @param obj the object with which to compare
	 * @return true if this object is the same as the obj argument; false otherwise
	 */
	@Override
	public boolean equals(Object obj) {

		// instanceof also rejects null, so a null argument returns false.
		if (!(obj instanceof ApplicationPK))
			return false;
		ApplicationPK pk = (ApplicationPK) obj;
		boolean eq = true;

		if (obj == null)
			eq = false;
		else {
			if (providerId != null)
				eq = eq && (providerId.equals(pk.getProviderId()));
			else
				eq = eq && (pk.getProviderId() == null);
			if (applicationId != null)
				eq = eq && (applicationId.equals(pk.getApplicationId()));
			else
				eq = eq && (pk.getApplicationId() == null);
		}
		return eq;
	}

	/**
	 * Returns String representation of this object
	 * 
	 * @return this object's String representation
	 */
	@Override
	public String toString() {
		// For example, the key (1, 2) prints as "[.1.2.]".
		StringBuffer toStringValue = new StringBuffer("[.");
		toStringValue.append(providerId).append('.');
		toStringValue.append(applicationId).append('.');
		toStringValue.append(']');
		return toStringValue.toString();
	}
}
