/*
 * Serializable holder of one profession group row with two string properties whose setters store
 * values unchecked.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A group of professions (alratro.t_tbgrupo_prof).
 */
public class GrupoProfissaoData implements Serializable {

	/**
	 * Set explicitly so serialization does not rely on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String cdGrupoProf;
	private String dsGrupoProf;

	public String getCdGrupoProf() {
		return cdGrupoProf;
	}

	public void setCdGrupoProf(String v) {
		this.cdGrupoProf = v;
	}

	public String getDsGrupoProf() {
		return dsGrupoProf;
	}

	public void setDsGrupoProf(String v) {
		this.dsGrupoProf = v;
	}

}
