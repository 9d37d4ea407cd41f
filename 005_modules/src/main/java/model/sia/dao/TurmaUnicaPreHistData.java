package model.sia.dao;

import java.io.Serializable;

/**
 * A single turma (turma unica) chosen in an enrolment for a period.
 */
public class TurmaUnicaPreHistData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by both queries of TurmaUnicaOracleHome through the aliases CdDuracao and TurmaUnica.
	 */
	private String cdDuracao;
	private String turmaUnica;

	public String getCdDuracao() { return cdDuracao; }
	public void setCdDuracao(String cdDuracao) {this.cdDuracao = cdDuracao; }
	public String getTurmaUnica() { return turmaUnica; }
	public void setTurmaUnica(String turmaUnica) {this.turmaUnica = turmaUnica; }
}
