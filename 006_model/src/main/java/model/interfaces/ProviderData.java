/*
 * Serializable holder of a provider id and name. It is built empty and filled by setters, or
 * filled at once by the two-argument constructor, and both fields have getters.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object: a provider (its id and name).
 */
public class ProviderData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Short, so it is null when never set.
	 */
	private Short providerId;

	private String name;

	public ProviderData() {
	}

	public ProviderData(Short providerId, String name) {
		this.providerId = providerId;
		this.name = name;
	}

	public Short getProviderId() {
		return providerId;
	}

	public String getName() {
		return name;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
