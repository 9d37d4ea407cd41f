/*
 * Adds the occupation keys, summary and date range that DetalheAulaOracleHome selects.
 */
package model.csh.dao;

/**
 * A lesson of the working timetable (csh.t_detalhe_aula) on a day, with its summary when registered.
 */
public class DetalheAulaData extends AbstractDetalheAulaData {

	private static final long serialVersionUID = 1L;

	/**
	 * Text in dd-mm-yyyy form, the format the update keys bind it back with.
	 */
	private String dtOcupacao;
	private String nrOcupacao;
	/**
	 * Null while no summary is registered, and the lesson colour is chosen by it.
	 */
	private String cdSumario;
	/**
	 * This and dtFinal are filled only by findDatasOcupacao, with the first and last lesson days.
	 */
	private String dtInicial;
	private String dtFinal;

	public String getDtOcupacao() {
		return dtOcupacao;
	}

	public void setDtOcupacao(String v) {
		this.dtOcupacao = v;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public void setNrOcupacao(String v) {
		this.nrOcupacao = v;
	}

	public String getCdSumario() {
		return cdSumario;
	}

	public void setCdSumario(String v) {
		this.cdSumario = v;
	}

	public String getDtInicial() {
		return dtInicial;
	}

	public void setDtInicial(String v) {
		this.dtInicial = v;
	}

	public String getDtFinal() {
		return dtFinal;
	}

	public void setDtFinal(String v) {
		this.dtFinal = v;
	}

}
