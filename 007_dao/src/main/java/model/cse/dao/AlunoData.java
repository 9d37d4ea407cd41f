/*
 * A serializable bean for one student row, filled from the student query in AlunoOracleHome; every
 * field name matches one of that query's column aliases. All values are kept as strings, numeric
 * codes included.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A student of a course (cse.t_alunos) with the personal data of the person (alratro.t_individuo), the previous
 * studies of the current entry (cse.t_hist_ingresso) and the situation of the latest period (cse.t_sitaluno).
 */
public class AlunoData implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable while the class keeps the same fields.
	 */
	private static final long serialVersionUID = 1L;

	private String cdCurso;
	private String cdAluno;
	private String idIndividuo;
	private String nome;
	/**
	 * Computed in the database by manu_cse.devolve_nm_aluno from the course and student codes.
	 */
	private String nmAlunoInt;
	private String cdTipoId;
	private String cdPaisMorada;
	/**
	 * Taken from the current entry record through a left join, so it is null when the student has
	 * no such record; the same holds for the next field.
	 */
	private String cdInstHabilAnt;
	private String cdCurHabilAnt;
	/**
	 * The situation of the most recent row, ordered by year, then period, then code, all
	 * descending; it is null when the student has no situation row.
	 */
	private String cdSituacao;
	/**
	 * The description that manu_cse.devolve_ds_sitalu gives for the situation code.
	 */
	private String cdSituacaoForm;
	private String cdProtegido;
	/**
	 * 'S' when cd_act_cse is 'N' in the student's latest history year, 'N' for any other value,
	 * and null when the student has no history.
	 */
	private String cdSuspenso;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String v) {
		this.cdCurso = v;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String v) {
		this.cdAluno = v;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String v) {
		this.idIndividuo = v;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String v) {
		this.nome = v;
	}

	public String getNmAlunoInt() {
		return nmAlunoInt;
	}

	public void setNmAlunoInt(String v) {
		this.nmAlunoInt = v;
	}

	public String getCdTipoId() {
		return cdTipoId;
	}

	public void setCdTipoId(String v) {
		this.cdTipoId = v;
	}

	public String getCdPaisMorada() {
		return cdPaisMorada;
	}

	public void setCdPaisMorada(String v) {
		this.cdPaisMorada = v;
	}

	public String getCdInstHabilAnt() {
		return cdInstHabilAnt;
	}

	public void setCdInstHabilAnt(String v) {
		this.cdInstHabilAnt = v;
	}

	public String getCdCurHabilAnt() {
		return cdCurHabilAnt;
	}

	public void setCdCurHabilAnt(String v) {
		this.cdCurHabilAnt = v;
	}

	public String getCdSituacao() {
		return cdSituacao;
	}

	public void setCdSituacao(String v) {
		this.cdSituacao = v;
	}

	public String getCdSituacaoForm() {
		return cdSituacaoForm;
	}

	public void setCdSituacaoForm(String v) {
		this.cdSituacaoForm = v;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

	public void setCdProtegido(String v) {
		this.cdProtegido = v;
	}

	public String getCdSuspenso() {
		return cdSuspenso;
	}

	public void setCdSuspenso(String v) {
		this.cdSuspenso = v;
	}

}
