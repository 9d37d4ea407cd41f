package model.csd.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DocenteTurmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public DocenteTurmaData() {
	}

}
