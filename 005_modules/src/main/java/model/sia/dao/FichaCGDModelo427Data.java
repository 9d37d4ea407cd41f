package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FichaCGDModelo427Data implements Serializable {

	private String nome;

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves nome null.
	 */
	public FichaCGDModelo427Data() {
	}

	/** The form of the student with that name. */
	public FichaCGDModelo427Data(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

}
