package model.sie.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class StatusInscricaoExameData implements Serializable {

	private static final long serialVersionUID = 1L;

	public StatusInscricaoExameData() {
	}

}
