package model.csp.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class HabilitLiterariaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public HabilitLiterariaData() {
	}

}
