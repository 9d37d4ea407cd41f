package model.interfaces;

import java.io.Serializable;

/**
 * Data Holder for the ApplicationMedia Entity Bean
 * <p>
 * This class is used in Entity Bean EJBs and Session Facades
 * that use the J2EE Pattern - Value Object Pattern.
 */
public class ApplicationMediaData implements Serializable {

	// -------------------------------------------------------------------------
	// Class members
	// -------------------------------------------------------------------------

	// The primary key is composed by (providerId, applicationId, mediaId)
	private Short providerId;
	/**
	 * Key fields are boxed, so null means "not set". getPrimaryKey passes such nulls into the key
	 * unchanged.
	 */
	private Short applicationId;
	private Short mediaId;

	// These are the additional fields
	/**
	 * The id of the Rule Group that the Application Media is associated with
	 */
	private Short ruleGroupId;

	/**
	 * The maximum Session timeout
	 */
	private Short sessionTimeout;

	/**
	 * The maximum Session Inactivity
	 */
	private Short sessionInactivity;

	/**
	 * The trace level
	 */
	private Short traceLevel;

	/**
	 * The name of the Theme for the Application Media.
	 */
	private String themeName;

	/**
	 * The id of the Parameter Group for the Application Media.
	 */
	private Short parameterGroupId;

	/**
	 * The id of the Language for the Application Media.
	 */
	private Short languageId;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/** Constructor to create an empty object */
	public ApplicationMediaData() {
	}

	/** Constructor to create a new object and initialize fields */
	public ApplicationMediaData(Short providerId, Short applicationId, Short mediaId, Short ruleGroupId, Short sessionTimeout, Short sessionInactivity, Short traceLevel, String themeName,
			Short parameterGroupId, Short languageId) {
		// No validation is done, and every argument, null included, is stored as given.
		setProviderId(providerId);
		setApplicationId(applicationId);
		setMediaId(mediaId);
		setRuleGroupId(ruleGroupId);
		setSessionTimeout(sessionTimeout);
		setSessionInactivity(sessionInactivity);
		setTraceLevel(traceLevel);
		setThemeName(themeName);
		setParameterGroupId(parameterGroupId);
		setLanguageId(languageId);
	}

	/** Clone Constructor */
	public ApplicationMediaData(ApplicationMediaData otherData) {
		// This is a field-by-field copy. Short and String are immutable, so sharing their
		// references still gives an independent holder. A null otherData throws
		// NullPointerException.
		setProviderId(otherData.getProviderId());
		setApplicationId(otherData.getApplicationId());
		setMediaId(otherData.getMediaId());
		setRuleGroupId(otherData.getRuleGroupId());
		setSessionTimeout(otherData.getSessionTimeout());
		setSessionInactivity(otherData.getSessionInactivity());
		setTraceLevel(otherData.getTraceLevel());
		setThemeName(otherData.getThemeName());
		setParameterGroupId(otherData.getParameterGroupId());
		setLanguageId(otherData.getLanguageId());
	}

	// -------------------------------------------------------------------------
	// Business interface
	// -------------------------------------------------------------------------

	/**
	 * Returns the composite primary key object (pk) containing valued fields
	 * from this data class instance
	 *
	 * @return the composite primary key object of this object
	 */
	public ApplicationMediaPK getPrimaryKey() {
		// A new key is built on each call, so changing this holder later does not alter a key
		// already returned.
		ApplicationMediaPK pk = new ApplicationMediaPK(this.getProviderId(), this.getApplicationId(), this.getMediaId());
		return pk;
	}

	// -------------------------------------------------------------------------
	// Accessor methods, setters and getters for data members
	// -------------------------------------------------------------------------

	public Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	public Short getMediaId() {
		return mediaId;
	}

	public void setMediaId(Short mediaId) {
		this.mediaId = mediaId;
	}

	public Short getRuleGroupId() {
		return ruleGroupId;
	}

	public void setRuleGroupId(Short ruleGroupId) {
		this.ruleGroupId = ruleGroupId;
	}

	public Short getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(Short sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public Short getSessionInactivity() {
		return sessionInactivity;
	}

	public void setSessionInactivity(Short sessionInactivity) {
		this.sessionInactivity = sessionInactivity;
	}

	public Short getTraceLevel() {
		return traceLevel;
	}

	public void setTraceLevel(Short traceLevel) {
		this.traceLevel = traceLevel;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public Short getParameterGroupId() {
		return parameterGroupId;
	}

	public void setParameterGroupId(Short parameterGroupId) {
		this.parameterGroupId = parameterGroupId;
	}

	public Short getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Short languageId) {
		this.languageId = languageId;
	}

	// -------------------------------------------------------------------------
	// Standard methods in all DataHolder classes: toString, equals, hashCode
	// -------------------------------------------------------------------------

	/**
	 * Returns a String representation of this data object. Format is
	 * "{name=value name=value ...}" with the fields separated by a space.
	 *
	 * @return a String representation of this data object.
	 */
	@Override
	public String toString() {
		// For example, "{providerId=1 applicationId=2 mediaId=3 ruleGroupId=null ...
		// languageId=4}". Null fields print as "null", and the last field has no trailing space.
		StringBuffer str = new StringBuffer("{");
		str.append("providerId=").append(this.getProviderId()).append(" ");
		str.append("applicationId=").append(this.getApplicationId()).append(" ");
		str.append("mediaId=").append(this.getMediaId()).append(" ");
		str.append("ruleGroupId=").append(this.getRuleGroupId()).append(" ");
		str.append("sessionTimeout=").append(this.getSessionTimeout()).append(" ");
		str.append("sessionInactivity=").append(this.getSessionInactivity()).append(" ");
		str.append("traceLevel=").append(this.getTraceLevel()).append(" ");
		str.append("themeName=").append(this.getThemeName()).append(" ");
		str.append("parameterGroupId=").append(this.getParameterGroupId()).append(" ");
		str.append("languageId=").append(this.getLanguageId());
		str.append('}');
		return (str.toString());
	}

	/**
	 * Returns true if the given object o is equals to this object. Equality is
	 * tested on each data field.
	 *
	 * @param pOther
	 *            the reference object with which to compare.
	 * @return true if this object is the same as the o argument; false
	 *         otherwise.
	 */
	@Override
	public boolean equals(Object pOther) {
		// instanceof is false for null, so equals(null) returns false. All ten fields are
		// compared, not just the key. Two holders for the same row differ if any non-key field
		// differs, so use getPrimaryKey to compare identity.
		if (pOther instanceof ApplicationMediaData) {
			ApplicationMediaData lTest = (ApplicationMediaData) pOther;
			boolean lEquals = true;
			// Each field is null-safe: two nulls match, and a null never matches a value.
			if (this.providerId == null) {
				lEquals = lEquals && (lTest.providerId == null);
			} else {
				lEquals = lEquals && (this.providerId.equals(lTest.providerId));
			}
			if (this.applicationId == null) {
				lEquals = lEquals && (lTest.applicationId == null);
			} else {
				lEquals = lEquals && (this.applicationId.equals(lTest.applicationId));
			}
			if (this.mediaId == null) {
				lEquals = lEquals && (lTest.mediaId == null);
			} else {
				lEquals = lEquals && (this.mediaId.equals(lTest.mediaId));
			}
			if (this.ruleGroupId == null) {
				lEquals = lEquals && (lTest.ruleGroupId == null);
			} else {
				lEquals = lEquals && (this.ruleGroupId.equals(lTest.ruleGroupId));
			}
			if (this.sessionTimeout == null) {
				lEquals = lEquals && (lTest.sessionTimeout == null);
			} else {
				lEquals = lEquals && (this.sessionTimeout.equals(lTest.sessionTimeout));
			}
			if (this.sessionInactivity == null) {
				lEquals = lEquals && (lTest.sessionInactivity == null);
			} else {
				lEquals = lEquals && (this.sessionInactivity.equals(lTest.sessionInactivity));
			}
			if (this.traceLevel == null) {
				lEquals = lEquals && (lTest.traceLevel == null);
			} else {
				lEquals = lEquals && (this.traceLevel.equals(lTest.traceLevel));
			}
			if (this.themeName == null) {
				lEquals = lEquals && (lTest.themeName == null);
			} else {
				lEquals = lEquals && (this.themeName.equals(lTest.themeName));
			}
			if (this.parameterGroupId == null) {
				lEquals = lEquals && (lTest.parameterGroupId == null);
			} else {
				lEquals = lEquals && (this.parameterGroupId.equals(lTest.parameterGroupId));
			}
			if (this.languageId == null) {
				lEquals = lEquals && (lTest.languageId == null);
			} else {
				lEquals = lEquals && (this.languageId.equals(lTest.languageId));
			}
			// lEquals starts true and can only turn false. A single differing field decides the
			// result.
			return lEquals;
		} else {
			return false;
		}
	}

	/**
	 * Returns a hash code value for the object. This method is supported for
	 * the benefit of hash tables such as those provided by
	 * java.util.Hashtable.
	 *
	 * @return a hash code value for this object.
	 */
	@Override
	public int hashCode() {
		// The hash must use the same ten fields as equals so that equal holders hash alike. A null
		// field adds 0, and int overflow simply wraps. For example, providerId = 1 gives 37 * 17 +
		// 1 = 630 after the first step.
		int result = 17;
		result = 37 * result + (this.providerId != null ? this.providerId.hashCode() : 0);
		result = 37 * result + (this.applicationId != null ? this.applicationId.hashCode() : 0);
		result = 37 * result + (this.mediaId != null ? this.mediaId.hashCode() : 0);
		result = 37 * result + (this.ruleGroupId != null ? this.ruleGroupId.hashCode() : 0);
		result = 37 * result + (this.sessionTimeout != null ? this.sessionTimeout.hashCode() : 0);
		result = 37 * result + (this.sessionInactivity != null ? this.sessionInactivity.hashCode() : 0);
		result = 37 * result + (this.traceLevel != null ? this.traceLevel.hashCode() : 0);
		result = 37 * result + (this.themeName != null ? this.themeName.hashCode() : 0);
		result = 37 * result + (this.parameterGroupId != null ? this.parameterGroupId.hashCode() : 0);
		result = 37 * result + (this.languageId != null ? this.languageId.hashCode() : 0);
		return result;
	}
}
