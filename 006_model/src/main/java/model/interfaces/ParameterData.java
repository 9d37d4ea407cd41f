/*
 * Serializable holder for one parameter: provider id, parameter group id, key and value, the three
 * key fields of ParameterPK plus a value. All four can be set, but only the value has a getter.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ParameterData implements Serializable {

	private Short providerId;
	private Short parameterGroupId;
	private String key;
	private String value;

	private static final long serialVersionUID = 1L;

	public ParameterData() {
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

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
