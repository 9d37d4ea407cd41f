package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MatriculaData implements Serializable {

	private String cdLectivo;
	private String cdMatricula;
	private Boolean cdEstado;
	private String reinscricao;
	private String dataFimInscricao;
	private String nrTentativa;
	private String nmAluno;
	private String descCurso;
	private String descEstado;
	private String idIndividuo;

	private static final long serialVersionUID = 1L;

	public MatriculaData() {
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public Boolean getCdEstado() {
		return cdEstado;
	}

	public String getReinscricao() {
		return reinscricao;
	}

	public String getDataFimInscricao() {
		return dataFimInscricao;
	}

	public String getNrTentativa() {
		return nrTentativa;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

}
