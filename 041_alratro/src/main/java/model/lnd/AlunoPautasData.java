/*
 * Serializable bean with one row per student on a grade sheet. Every value is held as a String,
 * with a plain getter and setter and no checks. Codes, the grade and its date therefore stay in
 * whatever text form they were set in, and the caller does any parsing. The sheet's own codes run
 * from cdPauta to cdCurso, in the same names PautaData uses, followed by the student's own values.
 */
package model.lnd;

import java.io.Serializable;

/**
 * A student of a grade sheet (lnd.t_alunos_pautas) with the student's name and the names of the season state and enrolment state. Dates are dd-mm-yyyy.
 */
public class AlunoPautasData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Code of the sheet the student is on; cdLectivo through cdCurso complete the sheet's key
	 * fields.
	 */
	private String cdPauta;
	private String cdLectivo;
	private String cdDuracao;
	private String cdDiscip;
	private String cdGruAva;
	private String cdAvalia;
	private String cdCurso;
	/**
	 * The student's code; nmAluno holds the name that goes with it.
	 */
	private String cdAluno;
	private String nmAluno;
	/**
	 * The grade as text; nothing here checks that it is numeric or in a range.
	 */
	private String nrNota;
	private String dtNota;
	/**
	 * Code of the season state; dsStaEpo holds its name beside it.
	 */
	private String cdStaEpo;
	private String dsStaEpo;
	/**
	 * Code of the enrolment state; dsStatus holds its name.
	 */
	private String cdStatus;
	private String dsStatus;
	/**
	 * Held as a String like the rest; no value is checked or converted here.
	 */
	private String exportado;

	public String getCdPauta() {
		return cdPauta;
	}

	public void setCdPauta(String v) {
		this.cdPauta = v;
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

	public String getNmAluno() {
		return nmAluno;
	}

	public void setNmAluno(String v) {
		this.nmAluno = v;
	}

	public String getNrNota() {
		return nrNota;
	}

	public void setNrNota(String v) {
		this.nrNota = v;
	}

	public String getDtNota() {
		return dtNota;
	}

	public void setDtNota(String v) {
		this.dtNota = v;
	}

	public String getCdStaEpo() {
		return cdStaEpo;
	}

	public void setCdStaEpo(String v) {
		this.cdStaEpo = v;
	}

	public String getDsStaEpo() {
		return dsStaEpo;
	}

	public void setDsStaEpo(String v) {
		this.dsStaEpo = v;
	}

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String v) {
		this.cdStatus = v;
	}

	public String getDsStatus() {
		return dsStatus;
	}

	public void setDsStatus(String v) {
		this.dsStatus = v;
	}

	public String getExportado() {
		return exportado;
	}

	public void setExportado(String v) {
		this.exportado = v;
	}

}
