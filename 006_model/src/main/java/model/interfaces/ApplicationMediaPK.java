package model.interfaces;

import java.io.Serializable;

/**
 * Composite primary key of the ApplicationMedia entity. Every field of this
 * object is part of the primary key.
 * <p>
 * toString returns the text of all key fields contained in this object.
 */
public class ApplicationMediaPK implements Serializable {
	// -------------------------------------------------------------------------
	// Class members
	// -------------------------------------------------------------------------

	// The primary key is composed by (providerId, applicationId, mediaId)
	public Short providerId;
	/**
	 * The fields are public because CMP primary-key classes need public fields whose names match
	 * the bean's key fields. Renaming one breaks that mapping.
	 */
	public Short applicationId;
	public Short mediaId;

	// constructors

	public ApplicationMediaPK() {
	}

	/**
	 * No validation is done, and null parts are stored and compare equal to null.
	 */
	public ApplicationMediaPK(Short providerId, Short applicationId, Short mediaId) {

		this.providerId = providerId;
		this.applicationId = applicationId;
		this.mediaId = mediaId;
	}

	// accessor methods

	public Short getProviderId() {
		return providerId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public Short getMediaId() {
		return mediaId;
	}

	// setter methods

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	public void setMediaId(Short mediaId) {
		this.mediaId = mediaId;
	}

	/**
	 * Calculates a hash code value for this object. 
	 * @return this object's hash code value
	 */
	@Override
	public int hashCode() {
		// The hash is the plain sum of the field hashes, with null adding 0. The keys (1, 2, 3)
		// and (3, 2, 1) both give 6, so field order does not affect the hash.
		int _hashCode = 0;
		if (providerId != null)
			_hashCode += providerId.hashCode();
		if (applicationId != null)
			_hashCode += applicationId.hashCode();
		if (mediaId != null)
			_hashCode += mediaId.hashCode();
		return _hashCode;
	}

	/**
	 * Determines whether another object is equal to this one. 
	 * @param obj the object with which to compare
	 * @return true if this object is the same as the obj argument; false otherwise
	 */
	@Override
	public boolean equals(Object obj) {

		// instanceof also rejects null, so a null argument returns false here.
		if (!(obj instanceof ApplicationMediaPK))
			return false;
		ApplicationMediaPK pk = (ApplicationMediaPK) obj;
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
			if (mediaId != null)
				eq = eq && (mediaId.equals(pk.getMediaId()));
			else
				eq = eq && (pk.getMediaId() == null);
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
		// For example, the key (1, 2, 3) prints as "[.1.2.3.]", and a null part prints as "null".
		StringBuffer toStringValue = new StringBuffer("[.");
		toStringValue.append(providerId).append('.');
		toStringValue.append(applicationId).append('.');
		toStringValue.append(mediaId).append('.');
		toStringValue.append(']');
		return toStringValue.toString();
	}
}
