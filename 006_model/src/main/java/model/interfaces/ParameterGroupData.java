/*
 * Serializable holder of a parameter group id and its provider id, which
 * ParameterGroupLocalHome.create accepts. The group id can be set and read, the provider id only
 * set.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ParameterGroupData implements Serializable {

	private Short parameterGroupId;
	private Short providerId;

	private static final long serialVersionUID = 1L;

	public ParameterGroupData() {
	}

	public Short getParameterGroupId() {
		return parameterGroupId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setParameterGroupId(Short parameterGroupId) {
		this.parameterGroupId = parameterGroupId;
	}

}
