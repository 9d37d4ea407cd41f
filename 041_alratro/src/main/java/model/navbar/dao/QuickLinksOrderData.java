/*
 * Serializable bean for one entry of a configuration's link order: the link's id and the
 * configuration that owns the link, which may differ from the configuration being ordered.
 */
package model.navbar.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QuickLinksOrderData implements Serializable {

	private String quickLinkServiceConfigId;
	private String quickLinkId;

	private static final long serialVersionUID = 1L;

	public QuickLinksOrderData() {
	}

	public String getQuickLinkServiceConfigId() {
		return quickLinkServiceConfigId;
	}

	public String getQuickLinkId() {
		return quickLinkId;
	}

	public void setQuickLinkServiceConfigId(String v) {
		this.quickLinkServiceConfigId = v;
	}

	public void setQuickLinkId(String v) {
		this.quickLinkId = v;
	}
}
