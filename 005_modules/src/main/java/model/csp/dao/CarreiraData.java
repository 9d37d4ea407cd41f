/*
 * Holds one career row, its code and description, filled by CarreiraOracleHome through the column
 * aliases CdCarreira and DsCarreira.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * A career of the employees (csp.t_tbcarreira).
 */
public class CarreiraData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCarreira;
	private String dsCarreira;

	public String getCdCarreira() {
		return cdCarreira;
	}

	public void setCdCarreira(String v) {
		this.cdCarreira = v;
	}

	public String getDsCarreira() {
		return dsCarreira;
	}

	public void setDsCarreira(String v) {
		this.dsCarreira = v;
	}

}
