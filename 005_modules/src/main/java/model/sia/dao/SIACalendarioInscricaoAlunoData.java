/*
 * A plain holder for one row of the per-student-number calendar, with every value kept as text.
 * Nothing in the class sets or checks a field, so all start null and stay as the caller leaves
 * them.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * The enrolment calendar of a range of student numbers (CAL_INSC_ALUNO): its periods (dates as dd-mm-yyyy hh24:mi:ss) and whether each is running now (S/N).
 */
public class SIACalendarioInscricaoAlunoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Bounds of the main enrolment period, as dd-mm-yyyy text. Compared as strings they do not
	 * sort by time, so parse them with that pattern before any before-or-after test.
	 */
	private String dtInicio;
	private String dtFim;
	/**
	 * Bounds of the preparation period, paired with the S/N flag below.
	 */
	private String dtInicioPreparacao;
	private String dtFimPreparacao;
	/**
	 * S/N text, not a boolean, so test it by comparing the letter.
	 */
	private String periodoPreparacao;
	/**
	 * Bounds of the re-enrolment period. It has two separate S/N flags, periodoReinscricao and
	 * periodoAntesReinscricao.
	 */
	private String dtInicioReinsc;
	private String dtFimReinsc;
	private String periodoReinscricao;
	private String periodoAntesReinscricao;
	/**
	 * Bounds of the turma period. It has two S/N flags, periodoIncricaoTurmas and
	 * periodoEntreIscrEscTurmas, and the getters and setters repeat those spellings.
	 */
	private String dtInicioTurmas;
	private String dtFimTurmas;
	private String periodoIncricaoTurmas;
	private String periodoEntreIscrEscTurmas;

	public String getDtInicio() { return dtInicio; }
	public void setDtInicio(String dtInicio) {this.dtInicio = dtInicio; }
	public String getDtFim() { return dtFim; }
	public void setDtFim(String dtFim) {this.dtFim = dtFim; }
	public String getDtInicioPreparacao() { return dtInicioPreparacao; }
	public void setDtInicioPreparacao(String dtInicioPreparacao) {this.dtInicioPreparacao = dtInicioPreparacao; }
	public String getDtFimPreparacao() { return dtFimPreparacao; }
	public void setDtFimPreparacao(String dtFimPreparacao) {this.dtFimPreparacao = dtFimPreparacao; }
	public String getPeriodoPreparacao() { return periodoPreparacao; }
	public void setPeriodoPreparacao(String periodoPreparacao) {this.periodoPreparacao = periodoPreparacao; }
	public String getDtInicioReinsc() { return dtInicioReinsc; }
	public void setDtInicioReinsc(String dtInicioReinsc) {this.dtInicioReinsc = dtInicioReinsc; }
	public String getDtFimReinsc() { return dtFimReinsc; }
	public void setDtFimReinsc(String dtFimReinsc) {this.dtFimReinsc = dtFimReinsc; }
	public String getPeriodoReinscricao() { return periodoReinscricao; }
	public void setPeriodoReinscricao(String periodoReinscricao) {this.periodoReinscricao = periodoReinscricao; }
	public String getPeriodoAntesReinscricao() { return periodoAntesReinscricao; }
	public void setPeriodoAntesReinscricao(String periodoAntesReinscricao) {this.periodoAntesReinscricao = periodoAntesReinscricao; }
	public String getDtInicioTurmas() { return dtInicioTurmas; }
	public void setDtInicioTurmas(String dtInicioTurmas) {this.dtInicioTurmas = dtInicioTurmas; }
	public String getDtFimTurmas() { return dtFimTurmas; }
	public void setDtFimTurmas(String dtFimTurmas) {this.dtFimTurmas = dtFimTurmas; }
	public String getPeriodoIncricaoTurmas() { return periodoIncricaoTurmas; }
	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {this.periodoIncricaoTurmas = periodoIncricaoTurmas; }
	public String getPeriodoEntreIscrEscTurmas() { return periodoEntreIscrEscTurmas; }
	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas; }
}
