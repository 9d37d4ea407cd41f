/*
 * Carries an enrolment status code and description, as filled by StatusInscricaoOracleHome, whose
 * lookup matches the description without regard to case.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * An enrolment status (cse.t_tbstatus).
 */
public class StatusInscricaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdStatus;
	private String dsStatus;

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String v) {
		this.cdStatus = v;
	}

	public String getDsStatus() {
		return dsStatus;
	}

	public void setDsStatus(String v) {
		this.dsStatus = v;
	}

}
