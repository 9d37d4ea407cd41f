/*
 * Serializable bean holding one organic unit's code and description as strings, with plain getters
 * and setters.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * An organic unit (csp.t_tbuni_org).
 */
public class UnidadeOrganicaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdUniOrg;
	private String dsUniOrg;

	public String getCdUniOrg() {
		return cdUniOrg;
	}

	public void setCdUniOrg(String v) {
		this.cdUniOrg = v;
	}

	public String getDsUniOrg() {
		return dsUniOrg;
	}

	public void setDsUniOrg(String v) {
		this.dsUniOrg = v;
	}

}
