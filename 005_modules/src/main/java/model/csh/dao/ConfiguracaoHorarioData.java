package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ConfiguracaoHorarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The start hour of the time slot, in minutes from midnight. */
	private String horaInicio;

	public ConfiguracaoHorarioData() {
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

}
