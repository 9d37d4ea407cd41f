/*
 * Holds the configuration row that ConfiguracaoCSEOracleHome reads. The column proc_presc_sit_alu
 * reaches procPrestSitAlu through the query alias ProcPrestSitAlu, not through the column's own
 * spelling.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * The CSE configuration (cse.t_config_cse).
 */
public class ConfiguracaoCSEData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mostraNotaNaoValdList;
	private String procPrestSitAlu;

	public String getMostraNotaNaoValdList() {
		return mostraNotaNaoValdList;
	}

	public void setMostraNotaNaoValdList(String v) {
		this.mostraNotaNaoValdList = v;
	}

	public String getProcPrestSitAlu() {
		return procPrestSitAlu;
	}

	public void setProcPrestSitAlu(String v) {
		this.procPrestSitAlu = v;
	}

}
