package model.sie.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RegrasInscricaoExamesData implements Serializable {

	private static final long serialVersionUID = 1L;

	public RegrasInscricaoExamesData() {
	}

}
