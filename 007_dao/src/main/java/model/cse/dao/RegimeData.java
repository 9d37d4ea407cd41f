package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RegimeData implements Serializable {

	private String dsRegime;
	private String cdRegime;

	private static final long serialVersionUID = 1L;

	public RegimeData() {
	}

	public String getDsRegime() {
		return dsRegime;
	}

	public String getCdRegime() {
		return cdRegime;
	}

}
