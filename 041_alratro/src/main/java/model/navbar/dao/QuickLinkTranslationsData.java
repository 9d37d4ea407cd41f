/*
 * Serializable bean locating a quick link's texts: a provider id plus the message ids of its name
 * and description, named like the aliases of NavBarFactory's translation query.
 */
package model.navbar.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QuickLinkTranslationsData implements Serializable {

	private String providerId;
	private String nameMessageId;
	private String descriptionMessageId;

	private static final long serialVersionUID = 1L;

	public QuickLinkTranslationsData() {
	}

	public String getProviderId() {
		return providerId;
	}

	public String getNameMessageId() {
		return nameMessageId;
	}

	public String getDescriptionMessageId() {
		return descriptionMessageId;
	}

	public void setProviderId(String v) {
		this.providerId = v;
	}

	public void setNameMessageId(String v) {
		this.nameMessageId = v;
	}

	public void setDescriptionMessageId(String v) {
		this.descriptionMessageId = v;
	}
}
