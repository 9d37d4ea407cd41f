/*
 * Carries one history year as filled from HistAlunoOracleHome's query, whose aliases match the
 * setters. cdLectivoFmt is the year code as returned by calc.lect_formatado, and cdCiclo comes
 * from the history row's ciclo column. cdProtegido is read from the joined student row, not from
 * the history row, so it is the same for every year of one student.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A year in the history of a student in a course (cse.t_histalun).
 */
public class HistAlunoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdLectivoFmt;
	private String cdCurso;
	private String cdAluno;
	private String cdPlano;
	private String cdRamo;
	private String cdCiclo;
	private String cdPespecial;
	private String cdASCur;
	/**
	 * Filled from cse.t_alunos.protegido through the join on course and student.
	 */
	private String cdProtegido;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public void setCdLectivoFmt(String v) {
		this.cdLectivoFmt = v;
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

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String v) {
		this.cdPlano = v;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String v) {
		this.cdRamo = v;
	}

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String v) {
		this.cdCiclo = v;
	}

	public String getCdPespecial() {
		return cdPespecial;
	}

	public void setCdPespecial(String v) {
		this.cdPespecial = v;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String v) {
		this.cdASCur = v;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

	public void setCdProtegido(String v) {
		this.cdProtegido = v;
	}

}
