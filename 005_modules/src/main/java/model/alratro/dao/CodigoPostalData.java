package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CodigoPostalData implements Serializable {

	private static final long serialVersionUID = 1L;

	public CodigoPostalData() {
	}

}
