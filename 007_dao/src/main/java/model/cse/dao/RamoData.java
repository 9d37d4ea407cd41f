/*
 * Holds one branch row with plain string properties. RamoOracleHome fills cdRamo and nmRamo, and
 * the name is already translated when a translation exists.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A branch of a study plan (cse.t_ramos).
 */
public class RamoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdRamo;
	private String nmRamo;
	private String homepage;

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String v) {
		this.cdRamo = v;
	}

	public String getNmRamo() {
		return nmRamo;
	}

	public void setNmRamo(String v) {
		this.nmRamo = v;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String v) {
		this.homepage = v;
	}

}
