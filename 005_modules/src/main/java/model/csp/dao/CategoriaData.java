/*
 * Holds one category row; the career code and category code together name it, and the career's
 * description comes from a subquery in CategoriaOracleHome.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A category of a career (csp.t_tbcategoria).
 */
public class CategoriaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCarreira;
	private String cdCategoria;
	private String dsCategoria;
	/**
	 * Not a column of the category table; filled from csp.t_tbcarreira by the career code.
	 */
	private String dsCarreira;

	public String getCdCarreira() {
		return cdCarreira;
	}

	public void setCdCarreira(String v) {
		this.cdCarreira = v;
	}

	public String getCdCategoria() {
		return cdCategoria;
	}

	public void setCdCategoria(String v) {
		this.cdCategoria = v;
	}

	public String getDsCategoria() {
		return dsCategoria;
	}

	public void setDsCategoria(String v) {
		this.dsCategoria = v;
	}

	public String getDsCarreira() {
		return dsCarreira;
	}

	public void setDsCarreira(String v) {
		this.dsCarreira = v;
	}

}
