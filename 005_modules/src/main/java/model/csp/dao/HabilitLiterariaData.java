/*
 * Serializable bean for one academic-degree row of an employee. Every field, including the
 * employee code and the date, is kept as a String, so this class parses and converts nothing; the
 * value is whatever text the query or the caller sets.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * An academic degree of an employee (csp.t_habilit_liter).
 */
public class HabilitLiterariaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as text, while HabilitLiterariaOracleHome binds the employee code as an Integer.
	 */
	private String cdFuncionario;
	private String cdNivel;
	private String descricao;
	private String dsUniversidade;
	/**
	 * Holds day-month-year text, with a two-digit day and month and a four-digit year, as
	 * formatted by to_char in HabilitLiterariaOracleHome; it is not a date object.
	 */
	private String dtObtencao;
	private String cdActual;
	private String observacoes;

	public String getCdFuncionario() {
		return cdFuncionario;
	}

	public void setCdFuncionario(String v) {
		this.cdFuncionario = v;
	}

	public String getCdNivel() {
		return cdNivel;
	}

	public void setCdNivel(String v) {
		this.cdNivel = v;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String v) {
		this.descricao = v;
	}

	public String getDsUniversidade() {
		return dsUniversidade;
	}

	public void setDsUniversidade(String v) {
		this.dsUniversidade = v;
	}

	public String getDtObtencao() {
		return dtObtencao;
	}

	public void setDtObtencao(String v) {
		this.dtObtencao = v;
	}

	public String getCdActual() {
		return cdActual;
	}

	public void setCdActual(String v) {
		this.cdActual = v;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String v) {
		this.observacoes = v;
	}

}
