/*
 * Holds one training course row of an employee with every value as text: the dates as formatted by
 * FormacaoOracleHome, and the hours and days as read.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A training course of an employee (csd.t_formacao_doc).
 */
public class FormacaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String cdFuncionario;
	private String dsCurso;
	/**
	 * Text in dd-mm-yyyy form, so comparing two of these strings does not follow date order; the
	 * list is ordered by the date column in SQL.
	 */
	private String dtInicio;
	private String dtFim;
	private String nrHoras;
	private String nrDias;

	public String getId() {
		return id;
	}

	public void setId(String v) {
		this.id = v;
	}

	public String getCdFuncionario() {
		return cdFuncionario;
	}

	public void setCdFuncionario(String v) {
		this.cdFuncionario = v;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String v) {
		this.dsCurso = v;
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

	public String getNrHoras() {
		return nrHoras;
	}

	public void setNrHoras(String v) {
		this.nrHoras = v;
	}

	public String getNrDias() {
		return nrDias;
	}

	public void setNrDias(String v) {
		this.nrDias = v;
	}

}
