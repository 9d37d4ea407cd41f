/*
 * Serializable holder of one marital status row with two string properties stored unchecked.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A marital status (alratro.t_tbest_civil).
 */
public class EstadoCivilData implements Serializable {

	/**
	 * Set explicitly so serialization does not rely on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String idEstCivil;
	private String dsEstCivil;

	public String getIdEstCivil() {
		return idEstCivil;
	}

	public void setIdEstCivil(String v) {
		this.idEstCivil = v;
	}

	public String getDsEstCivil() {
		return dsEstCivil;
	}

	public void setDsEstCivil(String v) {
		this.dsEstCivil = v;
	}

}
