package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class BoletimMatriculaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public BoletimMatriculaData() {
	}

}
