package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PeriodoData implements Serializable {

	private String cdLectivo;
	private String cdDuracao;
	private String cdDuracaoCalc;

	private static final long serialVersionUID = 1L;

	public PeriodoData() {
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getCdDuracaoCalc() {
		return cdDuracaoCalc;
	}

}
