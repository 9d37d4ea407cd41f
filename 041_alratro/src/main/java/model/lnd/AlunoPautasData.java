package model.lnd;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlunoPautasData implements Serializable {

	private static final long serialVersionUID = 1L;

	public AlunoPautasData() {
	}

}
