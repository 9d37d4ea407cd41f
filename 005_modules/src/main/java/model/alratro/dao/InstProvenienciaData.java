/*
 * Serializable holder of one institution-of-origin row: four string properties with unchecked
 * setters, plus the two education type codes.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * An institution of origin (alratro.t_tbinst_prov), of secondary or higher education (tipo).
 */
public class InstProvenienciaData implements Serializable {

	/**
	 * Set explicitly so serialization does not depend on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	/** Education types (tipo) of the institutions. */
	public static final Integer ENSINO_SECUNDARIO = 1;
	/**
	 * The constants are Integer but the tipo property is a String, so ENSINO_SUPERIOR equals "2"
	 * only after conversion, never through equals on the raw values.
	 */
	public static final Integer ENSINO_SUPERIOR = 2;

	private String cdInstProveniencia;
	private String dsInstProveniencia;
	private String cdOficial;
	private String tipo;

	public String getCdInstProveniencia() {
		return cdInstProveniencia;
	}

	public void setCdInstProveniencia(String v) {
		this.cdInstProveniencia = v;
	}

	public String getDsInstProveniencia() {
		return dsInstProveniencia;
	}

	public void setDsInstProveniencia(String v) {
		this.dsInstProveniencia = v;
	}

	public String getCdOficial() {
		return cdOficial;
	}

	public void setCdOficial(String v) {
		this.cdOficial = v;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String v) {
		this.tipo = v;
	}

}
