/*
 * Holds one nationality row as strings: its code, the nationality's description, the country's
 * description and the ISO code, which NacionalidadesOracleHome reads through column aliases that
 * match these property names.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A nationality and its country (alratro.t_tbnaciona).
 */
public class NacionalidadesData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdNaciona;
	private String dsNaciona;
	private String dsPais;
	private String iso;

	public String getCdNaciona() {
		return cdNaciona;
	}

	public void setCdNaciona(String v) {
		this.cdNaciona = v;
	}

	public String getDsNaciona() {
		return dsNaciona;
	}

	public void setDsNaciona(String v) {
		this.dsNaciona = v;
	}

	public String getDsPais() {
		return dsPais;
	}

	public void setDsPais(String v) {
		this.dsPais = v;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String v) {
		this.iso = v;
	}

}
