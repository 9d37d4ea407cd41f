package model.csd.dao;

import java.io.Serializable;

/**
 * The summaries' configuration (csd.t_config_csd): the days to register a summary after the lesson and before it, and the days a registered summary can still be changed.
 */
public class ConfiguracaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The day counts are kept as text as the query returns them. Converting them to numbers is
	 * left to the caller.
	 */
	private String diasLancamentoSum;
	private String diasLancamentoSumIni;
	private String diasReadonlySumLancado;

	public String getDiasLancamentoSum() {
		return diasLancamentoSum;
	}

	public void setDiasLancamentoSum(String v) {
		this.diasLancamentoSum = v;
	}

	public String getDiasLancamentoSumIni() {
		return diasLancamentoSumIni;
	}

	public void setDiasLancamentoSumIni(String v) {
		this.diasLancamentoSumIni = v;
	}

	public String getDiasReadonlySumLancado() {
		return diasReadonlySumLancado;
	}

	public void setDiasReadonlySumLancado(String v) {
		this.diasReadonlySumLancado = v;
	}

}
