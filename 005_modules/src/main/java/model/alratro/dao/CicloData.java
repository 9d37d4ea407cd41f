/*
 * A serializable bean of a cycle code and its description, both strings, which CicloOracleHome
 * fills through the column aliases CdCiclo and DsCiclo.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A study cycle, with its description.
 */
public class CicloData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCiclo;
	private String dsCiclo;

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String v) {
		this.cdCiclo = v;
	}

	public String getDsCiclo() {
		return dsCiclo;
	}

	public void setDsCiclo(String v) {
		this.dsCiclo = v;
	}

}
