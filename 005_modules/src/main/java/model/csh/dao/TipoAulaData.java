/*
 * Holds one summary lesson type, code and description as text, as TipoAulaOracleHome reads them
 * from cd_tipo and ds_tipo.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * A lesson type of the summaries (csd.t_tbtipo_aula_sum).
 */
public class TipoAulaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdTipoAula;
	private String dsTipoAula;

	public String getCdTipoAula() {
		return cdTipoAula;
	}

	public void setCdTipoAula(String v) {
		this.cdTipoAula = v;
	}

	public String getDsTipoAula() {
		return dsTipoAula;
	}

	public void setDsTipoAula(String v) {
		this.dsTipoAula = v;
	}

}
