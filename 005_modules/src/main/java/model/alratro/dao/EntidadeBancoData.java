package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class EntidadeBancoData implements Serializable {

	private static final long serialVersionUID = 1L;

	public EntidadeBancoData() {
	}

}
