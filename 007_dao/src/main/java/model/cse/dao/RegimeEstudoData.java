/*
 * Carries a study regime code and description as filled by RegimeEstudoOracleHome, whose query
 * gives the description in the requested language or falls back to the original.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A study regime (cse.t_tbregimes_estudo).
 */
public class RegimeEstudoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdRegime;
	private String dsRegime;

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String v) {
		this.cdRegime = v;
	}

	public String getDsRegime() {
		return dsRegime;
	}

	public void setDsRegime(String v) {
		this.dsRegime = v;
	}

}
