/*
 * Serializable holder of one department row with three string properties whose setters store
 * values, null included, unchecked.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A department (alratro.t_tbdepart).
 */
public class DepartamentoData implements Serializable {

	/**
	 * Set explicitly so serialization does not depend on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String cdDepart;
	private String dsDepart;
	private String homepage;

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String v) {
		this.cdDepart = v;
	}

	public String getDsDepart() {
		return dsDepart;
	}

	public void setDsDepart(String v) {
		this.dsDepart = v;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String v) {
		this.homepage = v;
	}

}
