package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DepartamentoData implements Serializable {

	private String homepage;

	private static final long serialVersionUID = 1L;

	public DepartamentoData() {
	}

	public String getHomepage() {
		return homepage;
	}

}
