/*
 * Serializable holder of one postal code row, with three string properties whose setters store any
 * value, null included, without checks.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A postal code (alratro.t_tbpostais): code (e.g. "9999"), sub-code (e.g. "900") and place.
 */
public class CodigoPostalData implements Serializable {

	/**
	 * Set explicitly so serialization does not rely on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String codPostal;
	private String codPostalSub;
	private String dsPostal;

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String v) {
		this.codPostal = v;
	}

	public String getCodPostalSub() {
		return codPostalSub;
	}

	public void setCodPostalSub(String v) {
		this.codPostalSub = v;
	}

	public String getDsPostal() {
		return dsPostal;
	}

	public void setDsPostal(String v) {
		this.dsPostal = v;
	}

}
