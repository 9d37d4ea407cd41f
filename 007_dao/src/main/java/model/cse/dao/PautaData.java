package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PautaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public PautaData() {
	}

}
