/*
 * A plain serializable bean for one timetable cell, with every value held as text whatever its
 * column type. ConfiguracaoHorarioOracleHome's queries alias their columns to these property
 * names. Only its week-day listing fills dsDiaSemana.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * A cell of the timetable of an institution in a school year (csh.t_configuracao_horario): week day and
 * start minute, with the day name when listing days.
 */
public class ConfiguracaoHorarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the cell, and the column through which DetalheAulaOracleHome joins each lesson to its
	 * cell.
	 */
	private String campoReferencia;
	private String cdInstituicao;
	private String cdLectivo;
	/**
	 * Week day from 1 to 7 with Sunday first, so 2 is Monday.
	 */
	private String diaSemana;
	private String dsDiaSemana;
	/**
	 * Start as minutes of the day, so 08:30 is 510.
	 */
	private String horaInicio;
	private String duracaoCelula;
	private String celulaDisponivel;

	public String getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(String v) {
		this.campoReferencia = v;
	}

	public String getCdInstituicao() {
		return cdInstituicao;
	}

	public void setCdInstituicao(String v) {
		this.cdInstituicao = v;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(String v) {
		this.diaSemana = v;
	}

	public String getDsDiaSemana() {
		return dsDiaSemana;
	}

	public void setDsDiaSemana(String v) {
		this.dsDiaSemana = v;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String v) {
		this.horaInicio = v;
	}

	public String getDuracaoCelula() {
		return duracaoCelula;
	}

	public void setDuracaoCelula(String v) {
		this.duracaoCelula = v;
	}

	public String getCelulaDisponivel() {
		return celulaDisponivel;
	}

	public void setCelulaDisponivel(String v) {
		this.celulaDisponivel = v;
	}

}
