package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PlanoData implements Serializable {

	private String cdPlanoInt;
	private String cdPlano;
	private String nmPlano;
	private String homepage;

	private static final long serialVersionUID = 1L;

	public PlanoData() {
	}

	public String getCdPlanoInt() {
		return cdPlanoInt;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public String getNmPlano() {
		return nmPlano;
	}

	public String getHomepage() {
		return homepage;
	}

}
