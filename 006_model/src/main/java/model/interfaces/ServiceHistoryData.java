/*
 * Carries one service history entry as a serializable bean with no logic; each setter stores its
 * argument as given, null included.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ServiceHistoryData implements Serializable {

	/**
	 * Every field is a wrapper or String type and starts null, so a getter returns null until its
	 * setter has run.
	 */
	private String version;
	private Integer serviceConfigurationId;
	private String eventType;
	private Long descriptionMessageId;
	private Short providerId;

	private static final long serialVersionUID = 1L;

	public ServiceHistoryData() {
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setDescriptionMessageId(Long descriptionMessageId) {
		this.descriptionMessageId = descriptionMessageId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public String getEventType() {
		return eventType;
	}

	public Long getDescriptionMessageId() {
		return descriptionMessageId;
	}

	public Short getProviderId() {
		return providerId;
	}

}
