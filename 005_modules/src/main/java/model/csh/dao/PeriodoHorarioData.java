package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PeriodoHorarioData implements Serializable {

	private String descricao;
	private String dtInicio;
	private String dtFim;
	private String idPeriodo;

	private static final long serialVersionUID = 1L;

	public PeriodoHorarioData() {
	}

	public String getDescricao() {
		return descricao;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public String getDtFim() {
		return dtFim;
	}

	public String getIdPeriodo() {
		return idPeriodo;
	}

}
