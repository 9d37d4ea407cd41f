/*
 * A serializable bean, all text, holding an institution's timetable limits for a school year, as
 * filled by ConfiguracaoInstituicaoOracleHome.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * The timetable configuration of an institution in a school year (csh.t_config_instituicao with its base,
 * csh.t_config_base_horario).
 */
public class ConfiguracaoInstituicaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Together with cdLectivo, this is the institution and year the row was looked up by.
	 */
	private String cdInstituicao;
	private String cdLectivo;
	/**
	 * This field and the next three come from the base configuration through an outer join, so
	 * they are null when the institution's configuration has no base.
	 */
	private String horaInicial;
	private String horaFinal;
	private String duracaoMinima;
	private String duracaoMaxima;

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

	public String getHoraInicial() {
		return horaInicial;
	}

	public void setHoraInicial(String v) {
		this.horaInicial = v;
	}

	public String getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(String v) {
		this.horaFinal = v;
	}

	public String getDuracaoMinima() {
		return duracaoMinima;
	}

	public void setDuracaoMinima(String v) {
		this.duracaoMinima = v;
	}

	public String getDuracaoMaxima() {
		return duracaoMaxima;
	}

	public void setDuracaoMaxima(String v) {
		this.duracaoMaxima = v;
	}

}
