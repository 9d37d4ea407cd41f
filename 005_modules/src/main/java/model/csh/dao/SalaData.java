/*
 * One room as text: code, name, short name, and the institution code that SalaOracleHome filters
 * rooms by.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * A room (csh.t_tbsala).
 */
public class SalaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdSala;
	private String dsSala;
	private String dsAbreviatura;
	/**
	 * Compared with the cell's institution, or with the given one, when free rooms are listed.
	 */
	private String cdInstituic;

	public String getCdSala() {
		return cdSala;
	}

	public void setCdSala(String v) {
		this.cdSala = v;
	}

	public String getDsSala() {
		return dsSala;
	}

	public void setDsSala(String v) {
		this.dsSala = v;
	}

	public String getDsAbreviatura() {
		return dsAbreviatura;
	}

	public void setDsAbreviatura(String v) {
		this.dsAbreviatura = v;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String v) {
		this.cdInstituic = v;
	}

}
