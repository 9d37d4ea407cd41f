package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AbstractDetalheAulaData implements Serializable {

	private String nmDocente;
	private String dsDiscip;
	private String cdTurma;
	private String descSala;
	private String descPeriodo;
	private String descTipoOcupacao;
	private String descTipoAula;

	private static final long serialVersionUID = 1L;

	public AbstractDetalheAulaData() {
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public String getDescSala() {
		return descSala;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public String getDescTipoOcupacao() {
		return descTipoOcupacao;
	}

	public String getDescTipoAula() {
		return descTipoAula;
	}

}
