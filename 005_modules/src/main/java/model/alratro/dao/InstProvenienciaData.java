package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class InstProvenienciaData implements Serializable {

	private String dsInstProveniencia;

	public static final String ENSINO_SECUNDARIO = "ENSINO_SECUNDARIO";
	public static final String ENSINO_SUPERIOR = "ENSINO_SUPERIOR";

	private static final long serialVersionUID = 1L;

	public InstProvenienciaData() {
	}


	public String getDsInstProveniencia() {
		return dsInstProveniencia;
	}

}
