package model.interfaces;

import java.io.Serializable;

/**
 * Data Holder for the ConfigGroupCredential Entity Bean
 * <p>
 * This class is used in Entity Bean EJBs and Session Facades
 * that use the J2EE Pattern - Value Object Pattern.
 */
public class ConfigGroupCredentialData implements Serializable {

	// -------------------------------------------------------------------------
	// Class members
	// -------------------------------------------------------------------------

	// The primary key is composed by
	// (serviceConfigurationOperationId, groupId, serviceConfigurationId,
	// configId)
	private Long serviceConfigurationOperationId;
	/**
	 * Every field is part of the key, so the holder carries no other state. Its equals and the
	 * key's identity cover the same values.
	 */
	private Short groupId;
	private Integer serviceConfigurationId;
	private Short configId;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/** Constructor to create an empty object */
	public ConfigGroupCredentialData() {
	}

	/** Constructor to create a new object and initialize fields */
	public ConfigGroupCredentialData(Long serviceConfigurationOperationId, Short groupId, Integer serviceConfigurationId, Short configId) {
		// No validation is done, and nulls are stored as given.
		setServiceConfigurationOperationId(serviceConfigurationOperationId);
		setGroupId(groupId);
		setServiceConfigurationId(serviceConfigurationId);
		setConfigId(configId);
	}

	/** Clone Constructor */
	public ConfigGroupCredentialData(ConfigGroupCredentialData otherData) {
		// Long, Short and Integer are immutable, so sharing the references gives an independent
		// copy. A null otherData throws NullPointerException.
		setServiceConfigurationOperationId(otherData.getServiceConfigurationOperationId());
		setGroupId(otherData.getGroupId());
		setServiceConfigurationId(otherData.getServiceConfigurationId());
		setConfigId(otherData.getConfigId());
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
	public ConfigGroupCredentialPK getPrimaryKey() {
		// The arguments follow the order (operation, group, configuration, config). groupId and
		// configId are both Short, so swapping them would still compile and build a wrong key.
		ConfigGroupCredentialPK pk = new ConfigGroupCredentialPK(this.getServiceConfigurationOperationId(), this.getGroupId(), this.getServiceConfigurationId(), this.getConfigId());
		return pk;
	}

	// ----------------------------------------------------------------
	// Accessor methods, setters and getters for data members
	// -------------------------------------------------------------------------

	public Long getServiceConfigurationOperationId() {
		return serviceConfigurationOperationId;
	}

	public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
		this.serviceConfigurationOperationId = serviceConfigurationOperationId;
	}

	public Short getGroupId() {
		return groupId;
	}

	public void setGroupId(Short groupId) {
		this.groupId = groupId;
	}

	public Integer getServiceConfigurationId() {
		return serviceConfigurationId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
	}

	public Short getConfigId() {
		return configId;
	}

	public void setConfigId(Short configId) {
		this.configId = configId;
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
		// For example, "{serviceConfigurationOperationId=5 groupId=1 serviceConfigurationId=7
		// configId=2}", with nulls printed as "null".
		StringBuffer str = new StringBuffer("{");
		str.append("serviceConfigurationOperationId=").append(this.getServiceConfigurationOperationId()).append(" ");
		str.append("groupId=").append(this.getGroupId()).append(" ");
		str.append("serviceConfigurationId=").append(this.getServiceConfigurationId()).append(" ");
		str.append("configId=").append(this.getConfigId());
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
		// A null argument fails instanceof and returns false. Two nulls in the same field count as
		// equal.
		if (pOther instanceof ConfigGroupCredentialData) {
			ConfigGroupCredentialData lTest = (ConfigGroupCredentialData) pOther;
			boolean lEquals = true;
			if (this.serviceConfigurationOperationId == null) {
				lEquals = lEquals && (lTest.serviceConfigurationOperationId == null);
			} else {
				lEquals = lEquals && (this.serviceConfigurationOperationId.equals(lTest.serviceConfigurationOperationId));
			}
			if (this.groupId == null) {
				lEquals = lEquals && (lTest.groupId == null);
			} else {
				lEquals = lEquals && (this.groupId.equals(lTest.groupId));
			}
			if (this.serviceConfigurationId == null) {
				lEquals = lEquals && (lTest.serviceConfigurationId == null);
			} else {
				lEquals = lEquals && (this.serviceConfigurationId.equals(lTest.serviceConfigurationId));
			}
			if (this.configId == null) {
				lEquals = lEquals && (lTest.configId == null);
			} else {
				lEquals = lEquals && (this.configId.equals(lTest.configId));
			}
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
		// The hash must use the same four fields as equals, with null adding 0. For example, an
		// operation id of 5 gives 37 * 17 + 5 = 634 after the first step.
		int result = 17;
		result = 37 * result + (this.serviceConfigurationOperationId != null ? this.serviceConfigurationOperationId.hashCode() : 0);
		result = 37 * result + (this.groupId != null ? this.groupId.hashCode() : 0);
		result = 37 * result + (this.serviceConfigurationId != null ? this.serviceConfigurationId.hashCode() : 0);
		result = 37 * result + (this.configId != null ? this.configId.hashCode() : 0);
		return result;
	}
}
