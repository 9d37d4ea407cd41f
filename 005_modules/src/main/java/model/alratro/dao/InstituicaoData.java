/*
 * Holds one institution row as three strings (code, full description, abbreviation), which
 * InstituicaoOracleHome selects through column aliases that match these property names.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * An institution of the school (alratro.t_tbinstituic).
 */
public class InstituicaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdInstituic;
	private String dsInstituic;
	private String dsInstAbr;

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String v) {
		this.cdInstituic = v;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String v) {
		this.dsInstituic = v;
	}

	public String getDsInstAbr() {
		return dsInstAbr;
	}

	public void setDsInstAbr(String v) {
		this.dsInstAbr = v;
	}

}
