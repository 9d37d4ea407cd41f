/*
 * Holds one enrolment rule row as filled by RegrasInscricaoDisciplinaOracleHome: the description
 * of the rule's group, the rule text both untranslated and translated, and the option code the
 * rule refers to.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * An enrolment rule of a subject in a course plan and branch (cse.t_regras_insc).
 */
public class RegrasInscricaoDisciplinaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dsConjunto;
	private String dsRegra;
	/**
	 * Filled from cd_opcao of the rule row.
	 */
	private String valorRef;
	/**
	 * Falls back to the untranslated text, so it equals dsRegra when no translation exists.
	 */
	private String dsRegraTraduzida;

	public String getDsConjunto() {
		return dsConjunto;
	}

	public void setDsConjunto(String v) {
		this.dsConjunto = v;
	}

	public String getDsRegra() {
		return dsRegra;
	}

	public void setDsRegra(String v) {
		this.dsRegra = v;
	}

	public String getValorRef() {
		return valorRef;
	}

	public void setValorRef(String v) {
		this.valorRef = v;
	}

	public String getDsRegraTraduzida() {
		return dsRegraTraduzida;
	}

	public void setDsRegraTraduzida(String v) {
		this.dsRegraTraduzida = v;
	}

}
