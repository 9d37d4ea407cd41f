/*
 * Holds one study plan row. The plan code is kept both as text and as a number, and
 * PlanoOracleHome fills both from the same column.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A study plan of a course (cse.t_planos); cdPlanoInt is the same code as a number.
 */
public class PlanoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdPlano;
	private Integer cdPlanoInt;
	private String nmPlano;
	private String homepage;

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String v) {
		this.cdPlano = v;
	}

	public Integer getCdPlanoInt() {
		return cdPlanoInt;
	}

	/**
	 * Takes text: null or empty gives null, otherwise the text is parsed, so "3" gives 3 and a
	 * non-numeric code throws NumberFormatException.
	 */
	public void setCdPlanoInt(String v) {
		this.cdPlanoInt = v == null || v.length() == 0 ? null : Integer.valueOf(v);
	}

	public String getNmPlano() {
		return nmPlano;
	}

	public void setNmPlano(String v) {
		this.nmPlano = v;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String v) {
		this.homepage = v;
	}

}
