package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class TiposIdData implements Serializable {

	private String dsTipoId;

	private static final long serialVersionUID = 1L;

	public TiposIdData() {
	}

	public String getDsTipoId() {
		return dsTipoId;
	}

}
