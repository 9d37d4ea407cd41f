/*
 * Holds one row of StatusInscricaoExameOracleHome's select; property names match its column
 * aliases.
 */
package model.sie.dao;

import java.io.Serializable;

/**
 * A state of the enrolments in exam seasons (web_sie.t_tbstatus_exame) and its type.
 */
public class StatusInscricaoExameData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The code enrolments store in cd_sta_insc_exam.
	 */
	private String cdStaInscExam;
	private String dsStaInscExam;
	/**
	 * Type code that findStatusInscricaoExames filters on when one is given.
	 */
	private String cdTipo;

	public String getCdStaInscExam() {
		return cdStaInscExam;
	}

	public void setCdStaInscExam(String v) {
		this.cdStaInscExam = v;
	}

	public String getDsStaInscExam() {
		return dsStaInscExam;
	}

	public void setDsStaInscExam(String v) {
		this.dsStaInscExam = v;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String v) {
		this.cdTipo = v;
	}

}
