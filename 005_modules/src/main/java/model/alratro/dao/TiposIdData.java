/*
 * Holds one identity-document type row, its code and description as strings, which
 * TiposIdOracleHome reads through aliases that match these property names.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A type of identity document (alratro.t_tbtipos_id).
 */
public class TiposIdData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdTipoId;
	private String dsTipoId;

	public String getCdTipoId() {
		return cdTipoId;
	}

	public void setCdTipoId(String v) {
		this.cdTipoId = v;
	}

	public String getDsTipoId() {
		return dsTipoId;
	}

	public void setDsTipoId(String v) {
		this.dsTipoId = v;
	}

}
