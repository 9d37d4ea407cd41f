package model.csd.dao;

import java.io.Serializable;

/**
 * A teacher of a class of a subject in a year and period (csd.t_doc_turma) with the names of the subject and teacher, the teacher's department and, in the lists of subjects to evaluate, the evaluation season of the class (cse.t_avaturma, cse.t_tbepoava).
 */
public class DocenteTurmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdDuracao;
	/**
	 * Codes are held as text even though the queries bind some of them as Long or Integer.
	 */
	private String cdDiscip;
	private String dsDiscip;
	private String cdTurma;
	/**
	 * Filled by the class lists (TURMAS). The subject lists do not select it.
	 */
	private String cdCurso;
	private String cdDocente;
	private String nmDocente;
	/**
	 * In the teacher lists this is the teacher's department. In the subject lists it is the
	 * subject's department.
	 */
	private String cdDepart;
	/**
	 * The evaluation group, season and its name are filled only by the subject lists, one row per
	 * season of the class.
	 */
	private String cdGruAva;
	private String cdAvalia;
	private String dsAvalia;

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

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String v) {
		this.cdDepart = v;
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

}
