/*
 * Serializable key and value of one quick link attribute, named like the AttributeKey and
 * AttributeValue aliases of NavBarFactory's attribute query.
 */
package model.navbar.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QuickLinkAttributesData implements Serializable {

	private String attributeValue;
	private String attributeKey;

	private static final long serialVersionUID = 1L;

	public QuickLinkAttributesData() {
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public String getAttributeKey() {
		return attributeKey;
	}

	public void setAttributeValue(String v) {
		this.attributeValue = v;
	}

	public void setAttributeKey(String v) {
		this.attributeKey = v;
	}
}
