/*
 * One timetable period as text: its id, its name, the year it belongs to, and its start and end
 * dates.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * A timetable period (csh.t_tbperiodo_horario).
 */
public class PeriodoHorarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idPeriodo;
	private String descricao;
	/**
	 * dd-mm-yyyy text as PeriodoHorarioOracleHome formats it; parse it before comparing dates,
	 * since as text it does not sort by date.
	 */
	private String dtInicio;
	private String dtFim;
	private String cdLectivo;

	public String getIdPeriodo() {
		return idPeriodo;
	}

	public void setIdPeriodo(String v) {
		this.idPeriodo = v;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String v) {
		this.descricao = v;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(String v) {
		this.dtInicio = v;
	}

	public String getDtFim() {
		return dtFim;
	}

	public void setDtFim(String v) {
		this.dtFim = v;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

}
