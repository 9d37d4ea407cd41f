package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class TentativaData implements Serializable {

	private String dtMatricula;

	private static final long serialVersionUID = 1L;

	public TentativaData() {
	}

	public String getDtMatricula() {
		return dtMatricula;
	}

}
