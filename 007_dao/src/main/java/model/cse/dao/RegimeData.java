/*
 * Carries a frequency regime code and description. RegimeOracleHome fills both, with the
 * description in the requested language when translated and in the original otherwise.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A frequency regime (cse.t_tbregime_freq).
 */
public class RegimeData implements Serializable {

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
