/*
 * Serializable bean pairing an employee with a trade union, holding the union's code and name and
 * the enrolment date, all as strings.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A trade union of an employee (csp.t_sindic_func with csp.t_tbsindicato).
 */
public class SindicatoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdFuncionario;
	private String cdSindicato;
	/**
	 * Filled from a scalar subquery in SindicatoOracleHome, so it is null when the union code has
	 * no row in the union table.
	 */
	private String dsSindicato;
	private String dtInscricao;

	public String getCdFuncionario() {
		return cdFuncionario;
	}

	public void setCdFuncionario(String v) {
		this.cdFuncionario = v;
	}

	public String getCdSindicato() {
		return cdSindicato;
	}

	public void setCdSindicato(String v) {
		this.cdSindicato = v;
	}

	public String getDsSindicato() {
		return dsSindicato;
	}

	public void setDsSindicato(String v) {
		this.dsSindicato = v;
	}

	public String getDtInscricao() {
		return dtInscricao;
	}

	public void setDtInscricao(String v) {
		this.dtInscricao = v;
	}

}
