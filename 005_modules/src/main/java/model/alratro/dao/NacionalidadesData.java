package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class NacionalidadesData implements Serializable {

	private String dsPais;

	private static final long serialVersionUID = 1L;

	public NacionalidadesData() {
	}

	public String getDsPais() {
		return dsPais;
	}

}
