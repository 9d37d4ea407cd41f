package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RegrasInscricaoDisciplinaData implements Serializable {

	private String dsConjunto;
	private String dsRegra;
	private String valorRef;
	private String dsRegraTraduzida;

	private static final long serialVersionUID = 1L;

	public RegrasInscricaoDisciplinaData() {
	}

	public String getDsConjunto() {
		return dsConjunto;
	}

	public String getDsRegra() {
		return dsRegra;
	}

	public String getValorRef() {
		return valorRef;
	}

	public String getDsRegraTraduzida() {
		return dsRegraTraduzida;
	}

}
