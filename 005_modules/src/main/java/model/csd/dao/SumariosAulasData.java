package model.csd.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class SumariosAulasData implements Serializable {

	private static final long serialVersionUID = 1L;

	public SumariosAulasData() {
	}

}
