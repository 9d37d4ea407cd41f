package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FichaCGDModelo427Data implements Serializable {

	private String nome;

	private static final long serialVersionUID = 1L;

	public FichaCGDModelo427Data() {
	}

	public String getNome() {
		return nome;
	}

}
