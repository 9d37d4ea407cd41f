package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class SalaData implements Serializable {

	private String dsSala;

	private static final long serialVersionUID = 1L;

	public SalaData() {
	}

	public String getDsSala() {
		return dsSala;
	}

}
