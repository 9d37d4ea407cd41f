/*
 * Serializable bean for one professional-experience row of an employee: employer name,
 * description, period and notes. All fields are Strings, including the two dates, so nothing is
 * parsed or validated here.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A professional experience of an employee (csp.t_habilit_profis).
 */
public class HabilitProfisData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdFuncionario;
	private String cdNivel;
	private String nmEmpresa;
	private String descricao;
	/**
	 * Start date as dd-mm-yyyy text, filled by to_char in HabilitProfisOracleHome.
	 */
	private String dtInicio;
	/**
	 * End date in the same text form. It is null when the column is null, which to_char passes
	 * through, so an open period has no end text.
	 */
	private String dtFim;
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

	public String getNmEmpresa() {
		return nmEmpresa;
	}

	public void setNmEmpresa(String v) {
		this.nmEmpresa = v;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String v) {
		this.descricao = v;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(String v) {
		this.dtInicio = v;
	}

	public String getDtFim() {
		return dtFim;
	}

	public void setDtFim(String v) {
		this.dtFim = v;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String v) {
		this.observacoes = v;
	}

}
