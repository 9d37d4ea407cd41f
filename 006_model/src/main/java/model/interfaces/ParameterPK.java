package model.interfaces;

import java.io.Serializable;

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

}
