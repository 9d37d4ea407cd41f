/*
 * Serializable bean holding one employee group's code and description as strings, set through its
 * setters and read back through its getters, with no checks.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A group of employees (csp.t_tbgru_func).
 */
public class GrupoFuncionarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdGruFunc;
	private String dsGruFunc;

	public String getCdGruFunc() {
		return cdGruFunc;
	}

	public void setCdGruFunc(String v) {
		this.cdGruFunc = v;
	}

	public String getDsGruFunc() {
		return dsGruFunc;
	}

	public void setDsGruFunc(String v) {
		this.dsGruFunc = v;
	}

}
