/*
 * Holds one row of TipoAlunoOracleHome's enrolment query as plain strings. Its property names
 * match that query's column aliases (CdAluno, CdTipoAluno, CdDuracao, DescTipoAluno).
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * A student type of an enrolment, for a period (cd_duracao), with its description.
 */
public class TipoAlunoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Comes from the joined enrolment row, not from t_pre_tipaluno itself.
	 */
	private String cdAluno;
	private String cdTipoAluno;
	private String cdDuracao;
	/**
	 * Null when cse.t_tbtipalu has no row for the type, since that table is left-joined.
	 */
	private String descTipoAluno;

	public String getCdAluno() { return cdAluno; }
	public void setCdAluno(String cdAluno) {this.cdAluno = cdAluno; }
	public String getCdTipoAluno() { return cdTipoAluno; }
	public void setCdTipoAluno(String cdTipoAluno) {this.cdTipoAluno = cdTipoAluno; }
	public String getCdDuracao() { return cdDuracao; }
	public void setCdDuracao(String cdDuracao) {this.cdDuracao = cdDuracao; }
	public String getDescTipoAluno() { return descTipoAluno; }
	public void setDescTipoAluno(String descTipoAluno) {this.descTipoAluno = descTipoAluno; }
}
