/*
 * Carries one subject row from DisciplinaOracleHome's id query. Despite their names, cdDiscipForm
 * holds the subject description and cdDepartForm holds the department description.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A subject (cse.t_tbdiscip) with its description and department.
 */
public class DisciplinaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdDiscip;
	private String cdDiscipForm;
	private String cdInstituic;
	private String cdDepart;
	/**
	 * Null when the subject's department has no row in the department table, because the query
	 * uses a left join.
	 */
	private String cdDepartForm;

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String v) {
		this.cdDiscip = v;
	}

	public String getCdDiscipForm() {
		return cdDiscipForm;
	}

	public void setCdDiscipForm(String v) {
		this.cdDiscipForm = v;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String v) {
		this.cdInstituic = v;
	}

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String v) {
		this.cdDepart = v;
	}

	public String getCdDepartForm() {
		return cdDepartForm;
	}

	public void setCdDepartForm(String v) {
		this.cdDepartForm = v;
	}

}
