/*
 * Serializable bean of one grade sheet, with every value a String and plain getters and setters
 * that do no checks. Each code is stored beside its name (subject, season, teacher, situation), so
 * a view needs no further lookup to show them. The three dates are kept in text form, so any
 * comparison or arithmetic on them is left to the caller.
 */
package model.lnd;

import java.io.Serializable;

/**
 * A grade sheet (lnd.t_pautas) of a subject's evaluation season in a year and period, with the names of the subject, season, teacher and situation. Dates are dd-mm-yyyy.
 */
public class PautaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the sheet; AlunoPautasData has fields of the same names from cdPauta to cdCurso,
	 * without dsDiscip, dsAvalia and cdTurma.
	 */
	private String cdPauta;
	private String cdLectivo;
	private String cdDuracao;
	/**
	 * Subject code; dsDiscip beside it holds the subject's name.
	 */
	private String cdDiscip;
	private String dsDiscip;
	private String cdGruAva;
	/**
	 * Season code; dsAvalia holds its name.
	 */
	private String cdAvalia;
	private String dsAvalia;
	private String cdTurma;
	private String cdCurso;
	/**
	 * Teacher code; nmDocente holds the teacher's name.
	 */
	private String cdDocente;
	private String nmDocente;
	/**
	 * Situation code; dsSituacao holds its name.
	 */
	private String cdSituacao;
	private String dsSituacao;
	/**
	 * These dates are text with the day first, so comparing the strings does not order them by
	 * date; parse them before comparing.
	 */
	private String dtAvalia;
	private String dtLancNotas;
	private String dtExpiracao;
	/**
	 * Kept as given, like sala and obsPauta after it; nothing is checked here.
	 */
	private String cdLocal;
	private String sala;
	private String obsPauta;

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

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String v) {
		this.cdCurso = v;
	}

	public String getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(String v) {
		this.cdDocente = v;
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public void setNmDocente(String v) {
		this.nmDocente = v;
	}

	public String getCdSituacao() {
		return cdSituacao;
	}

	public void setCdSituacao(String v) {
		this.cdSituacao = v;
	}

	public String getDsSituacao() {
		return dsSituacao;
	}

	public void setDsSituacao(String v) {
		this.dsSituacao = v;
	}

	public String getDtAvalia() {
		return dtAvalia;
	}

	public void setDtAvalia(String v) {
		this.dtAvalia = v;
	}

	public String getDtLancNotas() {
		return dtLancNotas;
	}

	public void setDtLancNotas(String v) {
		this.dtLancNotas = v;
	}

	public String getDtExpiracao() {
		return dtExpiracao;
	}

	public void setDtExpiracao(String v) {
		this.dtExpiracao = v;
	}

	public String getCdLocal() {
		return cdLocal;
	}

	public void setCdLocal(String v) {
		this.cdLocal = v;
	}

	public String getSala() {
		return sala;
	}

	public void setSala(String v) {
		this.sala = v;
	}

	public String getObsPauta() {
		return obsPauta;
	}

	public void setObsPauta(String v) {
		this.obsPauta = v;
	}

}
