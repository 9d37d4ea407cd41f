package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ReferenciasMBData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ReferenciasMBData() {
	}

}
