/*
 * Holds one summary state as two strings, a code and its description; StatusSumariosOracleHome
 * aliases its columns as CdStaSum and DsStaSum, matching these properties.
 */
package model.csd.dao;

import java.io.Serializable;

/**
 * A state of the lessons' summaries (csd.t_tbstasumarios).
 */
public class StatusSumariosData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdStaSum;
	private String dsStaSum;

	public String getCdStaSum() {
		return cdStaSum;
	}

	public void setCdStaSum(String v) {
		this.cdStaSum = v;
	}

	public String getDsStaSum() {
		return dsStaSum;
	}

	public void setDsStaSum(String v) {
		this.dsStaSum = v;
	}

}
