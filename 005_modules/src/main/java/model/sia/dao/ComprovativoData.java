package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ComprovativoData implements Serializable {

	private String titulo;
	private String labelLectivo;
	private String cdCurso;
	private String descCurso;
	private String labelAnoSemestre;
	private String plano;
	private String dsPlano;
	private String turma;
	private String ramo;
	private String dsRamo;
	private String cdAluno;
	private String nmAluno;
	private String tipoAluno;
	private String cdMatricula;
	private String descMatricula;
	private String situacao;
	private String nomePai;
	private String nomeMae;
	private String ectsInscritos;
	private String mestrado;

	private static final long serialVersionUID = 1L;

	public ComprovativoData() {
	}

	public String getTitulo() {
		return titulo;
	}

	public String getLabelLectivo() {
		return labelLectivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public String getLabelAnoSemestre() {
		return labelAnoSemestre;
	}

	public String getPlano() {
		return plano;
	}

	public String getDsPlano() {
		return dsPlano;
	}

	public String getTurma() {
		return turma;
	}

	public String getRamo() {
		return ramo;
	}

	public String getDsRamo() {
		return dsRamo;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public String getTipoAluno() {
		return tipoAluno;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public String getDescMatricula() {
		return descMatricula;
	}

	public String getSituacao() {
		return situacao;
	}

	public String getNomePai() {
		return nomePai;
	}

	public String getNomeMae() {
		return nomeMae;
	}

	public String getEctsInscritos() {
		return ectsInscritos;
	}

	public String getMestrado() {
		return mestrado;
	}

}
