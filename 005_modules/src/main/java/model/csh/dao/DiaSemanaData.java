/*
 * Plain holder pairing a week-day code with its display name, both kept as text.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * A week day (1 Sunday to 7 Saturday) with its name.
 */
public class DiaSemanaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled from the numeric level column of DiaSemanaOracleHome's query.
	 */
	private String cdDiaSemana;
	private String dsDiaSemana;

	public String getCdDiaSemana() {
		return cdDiaSemana;
	}

	public void setCdDiaSemana(String v) {
		this.cdDiaSemana = v;
	}

	public String getDsDiaSemana() {
		return dsDiaSemana;
	}

	public void setDsDiaSemana(String v) {
		this.dsDiaSemana = v;
	}

}
