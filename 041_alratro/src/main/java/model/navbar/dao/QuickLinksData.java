/*
 * Serializable bean for one quick link row: configuration id, link id, public flag and type.
 */
package model.navbar.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QuickLinksData implements Serializable {

	private String serviceConfigId;
	/**
	 * The spelling matches the query's QuikLinkId alias; keep both in step.
	 */
	private String quikLinkId;
	/**
	 * Named publicValue because public is a keyword; the accessors keep the Public property name.
	 */
	private String publicValue;
	private String type;

	private static final long serialVersionUID = 1L;

	public QuickLinksData() {
	}

	public String getServiceConfigId() {
		return serviceConfigId;
	}

	public String getQuikLinkId() {
		return quikLinkId;
	}

	public String getPublic() {
		return publicValue;
	}

	public String getType() {
		return type;
	}

	public void setServiceConfigId(String v) {
		this.serviceConfigId = v;
	}

	public void setQuikLinkId(String v) {
		this.quikLinkId = v;
	}

	public void setPublic(String v) {
		this.publicValue = v;
	}

	public void setType(String v) {
		this.type = v;
	}
}
