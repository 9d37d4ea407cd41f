/*
 * Holds one occupation type, code and description as text, as TipoOcupacaoOracleHome reads them
 * from cd_tipo_ocup and ds_tipo_ocup.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * An occupation type (csh.t_tbtipos_ocupacao).
 */
public class TipoOcupacaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdTipoOcupacao;
	private String dsTipoOcupacao;

	public String getCdTipoOcupacao() {
		return cdTipoOcupacao;
	}

	public void setCdTipoOcupacao(String v) {
		this.cdTipoOcupacao = v;
	}

	public String getDsTipoOcupacao() {
		return dsTipoOcupacao;
	}

	public void setDsTipoOcupacao(String v) {
		this.dsTipoOcupacao = v;
	}

}
