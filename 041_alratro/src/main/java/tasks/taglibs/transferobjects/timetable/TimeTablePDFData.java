/*
 * Carries the header values that TimeTableBuilder.buildPDF prints above the timetable grid, each a
 * plain string set through its own setter, with nothing validated or formatted here. buildPDF
 * joins them by string concatenation, so any field left unset prints as the text null.
 */
package tasks.taglibs.transferobjects.timetable;

import java.io.Serializable;

/**
 * The header of a timetable printed to PDF: student, course, branch, school year, curricular year, institution and the timetable period.
 */
public class TimeTablePDFData implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable while the set of fields is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Besides being printed with the student name, buildPDF puts it in the temporary PDF file
	 * name, next to a nanosecond stamp.
	 */
	private String cdAluno;
	private String nmAluno;
	/**
	 * buildPDF prints course, branch and curricular year on one line, as "cdCurso - descCurso /
	 * cdRamo - descRamo / anoCurricular".
	 */
	private String cdCurso;
	private String descCurso;
	private String cdRamo;
	private String descRamo;
	/**
	 * Printed on the first header line after the institution, as "dsInstituicao - anoLectivo".
	 */
	private String anoLectivo;
	private String anoCurricular;
	private String dsInstituicao;
	/**
	 * Printed with the period dates as "periodoHorario (dataInicioPeriodo - dataFimPeriodo)". The
	 * dates are strings, so they appear in whatever format the caller set.
	 */
	private String periodoHorario;
	private String dataInicioPeriodo;
	private String dataFimPeriodo;

	public String getCdAluno() { return cdAluno; }
	public void setCdAluno(String cdAluno) {this.cdAluno = cdAluno; }
	public String getNmAluno() { return nmAluno; }
	public void setNmAluno(String nmAluno) {this.nmAluno = nmAluno; }
	public String getCdCurso() { return cdCurso; }
	public void setCdCurso(String cdCurso) {this.cdCurso = cdCurso; }
	public String getDescCurso() { return descCurso; }
	public void setDescCurso(String descCurso) {this.descCurso = descCurso; }
	public String getCdRamo() { return cdRamo; }
	public void setCdRamo(String cdRamo) {this.cdRamo = cdRamo; }
	public String getDescRamo() { return descRamo; }
	public void setDescRamo(String descRamo) {this.descRamo = descRamo; }
	public String getAnoLectivo() { return anoLectivo; }
	public void setAnoLectivo(String anoLectivo) {this.anoLectivo = anoLectivo; }
	public String getAnoCurricular() { return anoCurricular; }
	public void setAnoCurricular(String anoCurricular) {this.anoCurricular = anoCurricular; }
	public String getDsInstituicao() { return dsInstituicao; }
	public void setDsInstituicao(String dsInstituicao) {this.dsInstituicao = dsInstituicao; }
	public String getPeriodoHorario() { return periodoHorario; }
	public void setPeriodoHorario(String periodoHorario) {this.periodoHorario = periodoHorario; }
	public String getDataInicioPeriodo() { return dataInicioPeriodo; }
	public void setDataInicioPeriodo(String dataInicioPeriodo) {this.dataInicioPeriodo = dataInicioPeriodo; }
	public String getDataFimPeriodo() { return dataFimPeriodo; }
	public void setDataFimPeriodo(String dataFimPeriodo) {this.dataFimPeriodo = dataFimPeriodo; }
}
