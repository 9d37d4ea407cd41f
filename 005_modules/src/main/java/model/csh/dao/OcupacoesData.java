/*
 * Carries one occupation row as text, including its rowid. campoReferencia, dtOcupacao and
 * nrOcupacao together form the key that OcupacoesOracleHome searches and updates by.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * An occupation of the working timetable (csh.t_ocupacoes) on a day.
 */
public class OcupacoesData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Oracle rowid as text from rowidtochar; findByRowId turns it back with chartorowid.
	 */
	private String rowId;
	private String campoReferencia;
	/**
	 * dd-mm-yyyy text, the same form U_SITUACAO reads back with to_date.
	 */
	private String dtOcupacao;
	private String nrOcupacao;
	/**
	 * SalaOracleHome adds this to the cell's start time when checking room overlaps.
	 */
	private String duracaoAula;
	private String observacoes;
	private String cdTipoOcupacao;
	private String situacao;

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String v) {
		this.rowId = v;
	}

	public String getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(String v) {
		this.campoReferencia = v;
	}

	public String getDtOcupacao() {
		return dtOcupacao;
	}

	public void setDtOcupacao(String v) {
		this.dtOcupacao = v;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public void setNrOcupacao(String v) {
		this.nrOcupacao = v;
	}

	public String getDuracaoAula() {
		return duracaoAula;
	}

	public void setDuracaoAula(String v) {
		this.duracaoAula = v;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String v) {
		this.observacoes = v;
	}

	public String getCdTipoOcupacao() {
		return cdTipoOcupacao;
	}

	public void setCdTipoOcupacao(String v) {
		this.cdTipoOcupacao = v;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String v) {
		this.situacao = v;
	}

}
