/*
 * Carries one row of InscricaoExamesDiscipOracleHome's select as strings, one per column alias, so
 * numeric codes and the formatted date arrive as text. Descriptions come from lookups and may be
 * null, while the codes are the stored values.
 */
package model.sie.dao;

import java.io.Serializable;

/**
 * A student's enrolment in an exam season of a course unit (web_sie.t_inscri_exames_discip) with the names of the unit, season and state (web_sie.t_tbstatus_exame). Dates are dd-mm-yyyy.
 */
public class InscricaoExamesDiscipData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With cdAluno, cdLectivo, cdDiscip, cdDuracao, cdGruAva and cdAvalia, forms the seven-value
	 * key that the status updates match rows by, in that order, so all seven must be set before
	 * calling them.
	 */
	private String cdCurso;
	private String cdAluno;
	private String cdLectivo;
	private String cdDuracao;
	private String cdDiscip;
	/**
	 * From a scalar subquery on cse.t_tbdiscip; null when the unit has no row there.
	 */
	private String dsDiscip;
	private String cdGruAva;
	private String cdAvalia;
	/**
	 * Looked up by season group and season together in cse.t_tbepoava; null when no row matches.
	 */
	private String dsAvalia;
	private String cdTurma;
	/**
	 * Written only by RegrasInscricaoExamesOracleHome's insert; the other home's insert leaves it
	 * out.
	 */
	private String configId;
	/**
	 * Formatted by to_char with day-month-year only, so the time of the enrolment is dropped.
	 */
	private String dtInscricao;
	/**
	 * Written back, together with cdTurma, by actualizaInscricaoExames.
	 */
	private String cdStaInscExam;
	private String dsStaInscExam;
	/**
	 * The state's type from web_sie.t_tbstatus_exame, the code StatusInscricaoExameOracleHome
	 * filters on.
	 */
	private String cdTipoStatus;
	/**
	 * Year and period the enrolment was made in; RegrasInscricaoExamesOracleHome stores the
	 * requested year here, which can differ from cdLectivo.
	 */
	private String cdLectInsc;
	private String cdDurInsc;
	private String justificacao;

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

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String v) {
		this.cdDuracao = v;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String v) {
		this.cdDiscip = v;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String v) {
		this.dsDiscip = v;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String v) {
		this.cdGruAva = v;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public void setCdAvalia(String v) {
		this.cdAvalia = v;
	}

	public String getDsAvalia() {
		return dsAvalia;
	}

	public void setDsAvalia(String v) {
		this.dsAvalia = v;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String v) {
		this.cdTurma = v;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String v) {
		this.configId = v;
	}

	public String getDtInscricao() {
		return dtInscricao;
	}

	public void setDtInscricao(String v) {
		this.dtInscricao = v;
	}

	public String getCdStaInscExam() {
		return cdStaInscExam;
	}

	public void setCdStaInscExam(String v) {
		this.cdStaInscExam = v;
	}

	public String getDsStaInscExam() {
		return dsStaInscExam;
	}

	public void setDsStaInscExam(String v) {
		this.dsStaInscExam = v;
	}

	public String getCdTipoStatus() {
		return cdTipoStatus;
	}

	public void setCdTipoStatus(String v) {
		this.cdTipoStatus = v;
	}

	public String getCdLectInsc() {
		return cdLectInsc;
	}

	public void setCdLectInsc(String v) {
		this.cdLectInsc = v;
	}

	public String getCdDurInsc() {
		return cdDurInsc;
	}

	public void setCdDurInsc(String v) {
		this.cdDurInsc = v;
	}

	public String getJustificacao() {
		return justificacao;
	}

	public void setJustificacao(String v) {
		this.justificacao = v;
	}

}
