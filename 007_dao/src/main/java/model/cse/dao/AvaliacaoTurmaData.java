/*
 * One row of the class evaluation query in AvaliacaoTurmaOracleHome, with every field matching a
 * column alias and every value a string formatted by the database. The four enrolment fields come
 * from a left join, so all four are null when the evaluation has no configuration row.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * An evaluation of a subject class (cse.t_avaturma) with its season and enrolment dates.
 */
public class AvaliacaoTurmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	/**
	 * The description of the year code, from calc.lect_formatado.
	 */
	private String dsLectivo;
	private String cdDuracao;
	private String cdDiscip;
	private String cdGruAva;
	private String cdAvalia;
	/**
	 * The season's ds_avalia, looked up by group and evaluation code.
	 */
	private String dsAvalia;
	private String cdTurma;
	private String nrPondera;
	/**
	 * Formatted as dd-mm-yyyy when the exam has no time part, and with hh24:mi:ss added otherwise.
	 */
	private String dtExame;
	/**
	 * Always formatted as dd-mm-yyyy hh24:mi:ss, whether or not a time part is present; the end
	 * date below follows the same rule.
	 */
	private String dtInicioInscri;
	private String dtFimInscri;
	/**
	 * The configuration's dias_antes_exame_inicio and dias_antes_exame_fim, copied without
	 * formatting.
	 */
	private String diasAntesExameInicio;
	private String diasAntesExameFim;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getDsLectivo() {
		return dsLectivo;
	}

	public void setDsLectivo(String v) {
		this.dsLectivo = v;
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

	public String getNrPondera() {
		return nrPondera;
	}

	public void setNrPondera(String v) {
		this.nrPondera = v;
	}

	public String getDtExame() {
		return dtExame;
	}

	public void setDtExame(String v) {
		this.dtExame = v;
	}

	public String getDtInicioInscri() {
		return dtInicioInscri;
	}

	public void setDtInicioInscri(String v) {
		this.dtInicioInscri = v;
	}

	public String getDtFimInscri() {
		return dtFimInscri;
	}

	public void setDtFimInscri(String v) {
		this.dtFimInscri = v;
	}

	public String getDiasAntesExameInicio() {
		return diasAntesExameInicio;
	}

	public void setDiasAntesExameInicio(String v) {
		this.diasAntesExameInicio = v;
	}

	public String getDiasAntesExameFim() {
		return diasAntesExameFim;
	}

	public void setDiasAntesExameFim(String v) {
		this.diasAntesExameFim = v;
	}

}
