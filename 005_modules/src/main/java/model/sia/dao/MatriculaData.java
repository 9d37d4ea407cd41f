/*
 * Holds one row returned by MatriculaOracleHome.findMatricula. All properties are Strings,
 * including the numbers. Several of them are computed by the query rather than stored on the
 * enrolment: the state description, the last definitive date, the attempt count, the student and
 * course names and the individual id.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * An enrolment of a student in a school year (sia_optico.t_matriculas_sia_opt) with its last attempt.
 */
public class MatriculaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	/**
	 * Numbered within the school year: a new enrolment takes the year's highest number plus one,
	 * starting at 1 in a year with none.
	 */
	private String cdMatricula;
	private String cdCurso;
	private String cdAluno;
	private String cdEstado;
	private String descEstado;
	/**
	 * insertMatricula writes 'S' or 'N'. InscricaoOracleHome treats a null value as 'N'.
	 */
	private String reinscricao;
	/**
	 * The 'dd-mm-yyyy hh24:mi:ss' text of the latest attempt in state D; null when no attempt is
	 * definitive.
	 */
	private String dataFimInscricao;
	/**
	 * The highest attempt number in any state, as text; null when the enrolment has no attempts.
	 */
	private String nrTentativa;
	private String nmAluno;
	/**
	 * The course name translated into the language passed to findMatricula, falling back to the
	 * untranslated course name when there is no translation.
	 */
	private String descCurso;
	private String idIndividuo;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String v) {
		this.cdMatricula = v;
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

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String v) {
		this.cdEstado = v;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public void setDescEstado(String v) {
		this.descEstado = v;
	}

	public String getReinscricao() {
		return reinscricao;
	}

	public void setReinscricao(String v) {
		this.reinscricao = v;
	}

	public String getDataFimInscricao() {
		return dataFimInscricao;
	}

	public void setDataFimInscricao(String v) {
		this.dataFimInscricao = v;
	}

	public String getNrTentativa() {
		return nrTentativa;
	}

	public void setNrTentativa(String v) {
		this.nrTentativa = v;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public void setNmAluno(String v) {
		this.nmAluno = v;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public void setDescCurso(String v) {
		this.descCurso = v;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String v) {
		this.idIndividuo = v;
	}

}
