/*
 * Serializable holder of one bank row with two string properties stored unchecked through their
 * setters.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A bank (alratro.t_tbentbanc).
 */
public class EntidadeBancoData implements Serializable {

	/**
	 * Set explicitly so serialization does not rely on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String cdEntBanc;
	private String dsEntBanc;

	public String getCdEntBanc() {
		return cdEntBanc;
	}

	public void setCdEntBanc(String v) {
		this.cdEntBanc = v;
	}

	public String getDsEntBanc() {
		return dsEntBanc;
	}

	public void setDsEntBanc(String v) {
		this.dsEntBanc = v;
	}

}
