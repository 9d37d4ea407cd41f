/*
 * Serializable bean of the grade sheets' configuration. Each setting is held as a String, with no
 * parsing or range checks. Day counts, grades and months are therefore converted by the caller.
 */
package model.lnd;

import java.io.Serializable;

/**
 * The grade sheets' configuration (lnd.t_config_lnd): the days to launch the grades, the minimum grade printed and the months the sheets can be consulted.
 */
public class ConfiguracaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Together with diasFimLancNotas, gives the days for launching grades, both as unparsed text.
	 */
	private String diasIniLancNotas;
	private String diasFimLancNotas;
	/**
	 * Goes with ntMinImp, the minimum printed grade; neither is checked or parsed here.
	 */
	private String existeNtMinImp;
	private String ntMinImp;
	private String mesesConsPauta;
	private String impPautaLanc;

	public String getDiasIniLancNotas() {
		return diasIniLancNotas;
	}

	public void setDiasIniLancNotas(String v) {
		this.diasIniLancNotas = v;
	}

	public String getDiasFimLancNotas() {
		return diasFimLancNotas;
	}

	public void setDiasFimLancNotas(String v) {
		this.diasFimLancNotas = v;
	}

	public String getExisteNtMinImp() {
		return existeNtMinImp;
	}

	public void setExisteNtMinImp(String v) {
		this.existeNtMinImp = v;
	}

	public String getNtMinImp() {
		return ntMinImp;
	}

	public void setNtMinImp(String v) {
		this.ntMinImp = v;
	}

	public String getMesesConsPauta() {
		return mesesConsPauta;
	}

	public void setMesesConsPauta(String v) {
		this.mesesConsPauta = v;
	}

	public String getImpPautaLanc() {
		return impPautaLanc;
	}

	public void setImpPautaLanc(String v) {
		this.impPautaLanc = v;
	}

}
