/*
 * Carries one service's values as a serializable bean with no logic: each setter stores its
 * argument as given, null included, and each getter returns it unchanged.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ServiceBMPData implements Serializable {

	/**
	 * providerId and serviceId are the same pair of types that ServicePK holds as its key, so a
	 * ServicePK can be built from these two getters.
	 */
	private Short providerId;
	private String serviceId;
	/**
	 * The two message ids are kept apart from the text fields descriptionMessage and name, and
	 * setting one never changes the other.
	 */
	private Long nameMessageId;
	private Long descriptionMessageId;
	private String descriptionMessage;
	private String name;

	private static final long serialVersionUID = 1L;

	public ServiceBMPData() {
	}

	public Short getProviderId() {
		return providerId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public Long getNameMessageId() {
		return nameMessageId;
	}

	public Long getDescriptionMessageId() {
		return descriptionMessageId;
	}

	public void setDescriptionMessage(String descriptionMessage) {
		this.descriptionMessage = descriptionMessage;
	}

	public void setDescriptionMessageId(Long descriptionMessageId) {
		this.descriptionMessageId = descriptionMessageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameMessageId(Long nameMessageId) {
		this.nameMessageId = nameMessageId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getDescriptionMessage() {
		return descriptionMessage;
	}

	public String getName() {
		return name;
	}

}
