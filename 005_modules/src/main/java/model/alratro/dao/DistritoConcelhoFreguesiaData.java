package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DistritoConcelhoFreguesiaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public DistritoConcelhoFreguesiaData() {
	}

}
