package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RegimeEstudoData implements Serializable {

	private String dsRegime;
	private String cdRegime;

	private static final long serialVersionUID = 1L;

	public RegimeEstudoData() {
	}

	public String getDsRegime() {
		return dsRegime;
	}

	public String getCdRegime() {
		return cdRegime;
	}

}
