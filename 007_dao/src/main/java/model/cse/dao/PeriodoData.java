package model.cse.dao;

import java.io.Serializable;

/**
 * A teaching period (duration) of a school year, with its description in cdDuracaoCalc.
 */
public class PeriodoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null from PeriodoOracleHome.findById, which selects no year.
	 */
	private String cdLectivo;
	private String cdDuracao;
	/**
	 * Holds the description of the duration, not a code.
	 */
	private String cdDuracaoCalc;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String v) {
		this.cdDuracao = v;
	}

	public String getCdDuracaoCalc() {
		return cdDuracaoCalc;
	}

	public void setCdDuracaoCalc(String v) {
		this.cdDuracaoCalc = v;
	}

}
