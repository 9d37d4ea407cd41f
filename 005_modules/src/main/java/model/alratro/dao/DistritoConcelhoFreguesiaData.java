package model.alratro.dao;

import java.io.Serializable;

/**
 * A place (alratro.t_tbnatural) or a country (alratro.t_tbnaciona). Place codes are DDCCFF: district,
 * municipality (concelho) and parish (freguesia); a district has CCFF 0000 and a municipality FF 00.
 */
public class DistritoConcelhoFreguesiaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds a place code or a country's cd_naciona. Read as DDCCFF, 11001 is district 01,
	 * municipality 10, parish 01.
	 */
	private String cdNatural;
	private String dsNatural;

	public String getCdNatural() {
		return cdNatural;
	}

	public void setCdNatural(String v) {
		this.cdNatural = v;
	}

	public String getDsNatural() {
		return dsNatural;
	}

	public void setDsNatural(String v) {
		this.dsNatural = v;
	}

}
