/*
 * Serializable holder of an application's values: its id, provider, description, internal flag,
 * name, parameter group and parent application id. Every field has a setter, but only
 * applicationId and name have getters in this class. The constructor sets nothing, so each field
 * stays null until its setter is called.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ApplicationData implements Serializable {

	private Short applicationId;
	private Short providerId;
	private String description;
	private Boolean internal;
	private String name;
	private Short parameterGroupId;
	private Short parentApplicationId;

	private static final long serialVersionUID = 1L;

	public ApplicationData() {
	}

	/**
	 * Returns null until setApplicationId has been called.
	 */
	public Short getApplicationId() {
		return applicationId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInternal(Boolean internal) {
		this.internal = internal;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParameterGroupId(Short parameterGroupId) {
		this.parameterGroupId = parameterGroupId;
	}

	public void setParentApplicationId(Short parentApplicationId) {
		this.parentApplicationId = parentApplicationId;
	}

}
