package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CursosProvenienciaData implements Serializable {

	private String dsCurso;

	private static final long serialVersionUID = 1L;

	public CursosProvenienciaData() {
	}

	public String getDsCurso() {
		return dsCurso;
	}

}
