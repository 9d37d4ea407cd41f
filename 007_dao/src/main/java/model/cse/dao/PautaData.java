/*
 * Holds one row as returned for CSEFactory.getPautas. Every field is a String, so any value a
 * caller needs as a number or other type must be parsed there. The properties follow the same
 * setter-per-alias pattern as the other beans, so a new column needs a matching setter name.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A student line of an evaluation sheet (see PautaOracleHome).
 */
public class PautaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCurso;
	private String cdAluno;
	private String cdAlunoForm;
	private String nmAlunoAbrev;
	private String cdStaEpoForm;
	private String cdStatusForm;
	private String dsAvalia;
	private String cdTipoInscricaoForm;
	private String cdTiposAlunoForm;
	private String cdDtAvalia;
	/**
	 * Kept as text, not as a boolean, so callers compare the stored string.
	 */
	private String validada;
	private String cdNrAvalia;
	/**
	 * Uses the same property name, CdASCur, as HistAlunoData, where the history query fills it
	 * from cd_a_s_cur.
	 */
	private String cdASCur;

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

	public String getCdAlunoForm() {
		return cdAlunoForm;
	}

	public void setCdAlunoForm(String v) {
		this.cdAlunoForm = v;
	}

	public String getNmAlunoAbrev() {
		return nmAlunoAbrev;
	}

	public void setNmAlunoAbrev(String v) {
		this.nmAlunoAbrev = v;
	}

	public String getCdStaEpoForm() {
		return cdStaEpoForm;
	}

	public void setCdStaEpoForm(String v) {
		this.cdStaEpoForm = v;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String v) {
		this.cdStatusForm = v;
	}

	public String getDsAvalia() {
		return dsAvalia;
	}

	public void setDsAvalia(String v) {
		this.dsAvalia = v;
	}

	public String getCdTipoInscricaoForm() {
		return cdTipoInscricaoForm;
	}

	public void setCdTipoInscricaoForm(String v) {
		this.cdTipoInscricaoForm = v;
	}

	public String getCdTiposAlunoForm() {
		return cdTiposAlunoForm;
	}

	public void setCdTiposAlunoForm(String v) {
		this.cdTiposAlunoForm = v;
	}

	public String getCdDtAvalia() {
		return cdDtAvalia;
	}

	public void setCdDtAvalia(String v) {
		this.cdDtAvalia = v;
	}

	public String getValidada() {
		return validada;
	}

	public void setValidada(String v) {
		this.validada = v;
	}

	public String getCdNrAvalia() {
		return cdNrAvalia;
	}

	public void setCdNrAvalia(String v) {
		this.cdNrAvalia = v;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String v) {
		this.cdASCur = v;
	}

}
