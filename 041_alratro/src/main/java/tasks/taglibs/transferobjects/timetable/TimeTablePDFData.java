package tasks.taglibs.transferobjects.timetable;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class TimeTablePDFData implements Serializable {

	private String cdAluno;
	private String nmAluno;
	private String periodoHorario;
	private String dataInicioPeriodo;
	private String dataFimPeriodo;

	private String cdCurso;
	private String descCurso;
	private String cdRamo;
	private String descRamo;
	private String anoLectivo;
	private String anoCurricular;
	private String dsInstituicao;

	private static final long serialVersionUID = 1L;

	public TimeTablePDFData() {
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public void setDescCurso(String descCurso) {
		this.descCurso = descCurso;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public void setDescRamo(String descRamo) {
		this.descRamo = descRamo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public void setAnoCurricular(String anoCurricular) {
		this.anoCurricular = anoCurricular;
	}

	public void setDsInstituicao(String dsInstituicao) {
		this.dsInstituicao = dsInstituicao;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public void setNmAluno(String nmAluno) {
		this.nmAluno = nmAluno;
	}

	public void setPeriodoHorario(String periodoHorario) {
		this.periodoHorario = periodoHorario;
	}

	public void setDataInicioPeriodo(String dataInicioPeriodo) {
		this.dataInicioPeriodo = dataInicioPeriodo;
	}

	public void setDataFimPeriodo(String dataFimPeriodo) {
		this.dataFimPeriodo = dataFimPeriodo;
	}

}
