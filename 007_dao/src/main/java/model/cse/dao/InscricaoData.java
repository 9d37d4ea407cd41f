/*
 * Carries one enrolment row from InscricaoOracleHome's per-student query. dsDiscip is not stored
 * in the enrolment table; it is computed per row by manu_cse.devolve_ds_discip from the subject
 * code. All values, codes included, are kept as Strings.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * An enrolment of a student in a subject (cse.t_inscri).
 */
public class InscricaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdDuracao;
	private String cdCurso;
	private String cdAluno;
	private String cdDiscip;
	private String dsDiscip;
	private String cdStatus;
	/**
	 * Filled from the enrolment's cd_tip_ins column through the alias CdTipIns.
	 */
	private String cdTipIns;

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

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String v) {
		this.cdStatus = v;
	}

	public String getCdTipIns() {
		return cdTipIns;
	}

	public void setCdTipIns(String v) {
		this.cdTipIns = v;
	}

}
