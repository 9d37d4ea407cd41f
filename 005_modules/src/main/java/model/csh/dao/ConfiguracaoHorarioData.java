package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ConfiguracaoHorarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ConfiguracaoHorarioData() {
	}

}
