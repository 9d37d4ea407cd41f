package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CodigoPostalData implements Serializable {

	private static final long serialVersionUID = 1L;

	public CodigoPostalData() {
	}

	/** The postal code (first part, e.g. "9999") */
	private String codPostal;

	/** The postal sub-code (second part, e.g. "900") */
	private String codPostalSub;

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getCodPostalSub() {
		return codPostalSub;
	}

	public void setCodPostalSub(String codPostalSub) {
		this.codPostalSub = codPostalSub;
	}

}
