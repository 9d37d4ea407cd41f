/*
 * One row of the student evaluation query in AvaliacaoAlunoOracleHome, with each field matching a
 * column alias. Every value is a string that the database has already formatted: dates, grades and
 * descriptions arrive ready for display. The enrolment columns (status, final grade, classes,
 * validation) repeat across every evaluation of the same enrolment.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * An evaluation of a student in a subject (cse.t_avaluno with its enrolment in cse.t_inscri).
 */
public class AvaliacaoAlunoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdDuracao;
	private String cdDiscip;
	private String cdGruAva;
	private String cdAvalia;
	/**
	 * Formatted as dd-mm-yyyy when the stored value has no time part, and as dd-mm-yyyy hh24:mi:ss
	 * otherwise.
	 */
	private String dtAvalia;
	/**
	 * Formatted by to_char with the mask '90.00': two decimals, left-padded with blanks for the
	 * sign and for a missing tens digit. Callers comparing or parsing it may need to trim it
	 * first.
	 */
	private String nrAvalia;
	/**
	 * The description that manu_cse.devolve_ds_sta_epo gives for the evaluation's status code.
	 */
	private String cdStaEpoFmt;
	/**
	 * The enrolment's status code; the next field holds its description from
	 * manu_cse.devolve_ds_status.
	 */
	private String cdStatus;
	private String cdStatusForm;
	/**
	 * The enrolment's final grade, formatted with the same '90.00' mask as nrAvalia.
	 */
	private String nrNotaFim;
	/**
	 * The description of the qualitative grade code, from manu_cse.devolve_ds_qualita.
	 */
	private String cdQualAvaFmt;
	/**
	 * These eight fields hold the enrolment's cd_turma_* columns as they are, one field per
	 * column.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaTP;
	private String cdTurmaL;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;
	/**
	 * The enrolment's validada column, copied without conversion.
	 */
	private String validada;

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

	public String getDtAvalia() {
		return dtAvalia;
	}

	public void setDtAvalia(String v) {
		this.dtAvalia = v;
	}

	public String getNrAvalia() {
		return nrAvalia;
	}

	public void setNrAvalia(String v) {
		this.nrAvalia = v;
	}

	public String getCdStaEpoFmt() {
		return cdStaEpoFmt;
	}

	public void setCdStaEpoFmt(String v) {
		this.cdStaEpoFmt = v;
	}

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String v) {
		this.cdStatus = v;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String v) {
		this.cdStatusForm = v;
	}

	public String getNrNotaFim() {
		return nrNotaFim;
	}

	public void setNrNotaFim(String v) {
		this.nrNotaFim = v;
	}

	public String getCdQualAvaFmt() {
		return cdQualAvaFmt;
	}

	public void setCdQualAvaFmt(String v) {
		this.cdQualAvaFmt = v;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public void setCdTurmaT(String v) {
		this.cdTurmaT = v;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public void setCdTurmaP(String v) {
		this.cdTurmaP = v;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public void setCdTurmaTP(String v) {
		this.cdTurmaTP = v;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public void setCdTurmaL(String v) {
		this.cdTurmaL = v;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public void setCdTurmaE(String v) {
		this.cdTurmaE = v;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public void setCdTurmaO(String v) {
		this.cdTurmaO = v;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public void setCdTurmaC(String v) {
		this.cdTurmaC = v;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public void setCdTurmaS(String v) {
		this.cdTurmaS = v;
	}

	public String getValidada() {
		return validada;
	}

	public void setValidada(String v) {
		this.validada = v;
	}

}
