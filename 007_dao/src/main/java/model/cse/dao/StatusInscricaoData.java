package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class StatusInscricaoData implements Serializable {

	private String cdStatus;

	private static final long serialVersionUID = 1L;

	public StatusInscricaoData() {
	}

	public String getCdStatus() {
		return cdStatus;
	}

}
