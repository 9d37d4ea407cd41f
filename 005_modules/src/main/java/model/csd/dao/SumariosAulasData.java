/*
 * Carries one lesson summary entirely as strings; SumariosAulasOracleHome selects into it with
 * aliases named after its properties, builds a pending one in preparaSumario and reads it back for
 * insert and update.
 */
package model.csd.dao;

import java.io.Serializable;

/**
 * A summary of a lesson (csd.t_sumarios_aulas) with the name of its state (csd.t_tbstasumarios). The hours are minutes from midnight and the dates dd-mm-yyyy.
 */
public class SumariosAulasData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null or blank makes insert take the next code; otherwise the text is trimmed and parsed, so
	 * non-numeric text throws NumberFormatException, and after insert it holds the code that was
	 * used.
	 */
	private String cdSumario;
	private String cdStaSum;
	/**
	 * Only the select fills it, from csd.t_tbstasumarios; insert and update store cdStaSum alone.
	 */
	private String dsStaSum;
	private String titulo;
	private String descricao;
	private String bibliografia;
	private String numeroAula;
	/**
	 * preparaSumario turns 09:30 into 9*60+30 = 570, and 14 with no minutes into 840.
	 */
	private String horaInicial;
	private String horaFinal;
	private String nrAlunos;
	private String nrPresencas;
	/**
	 * Insert stores sysdate instead of this value, and update leaves the column as it is.
	 */
	private String dtCriacao;
	private String dtLimiteLanc;
	/**
	 * Only extenderDataLimiteSumario writes it; insert and update leave it out.
	 */
	private String obsExtDtLim;

	public String getCdSumario() {
		return cdSumario;
	}

	public void setCdSumario(String v) {
		this.cdSumario = v;
	}

	public String getCdStaSum() {
		return cdStaSum;
	}

	public void setCdStaSum(String v) {
		this.cdStaSum = v;
	}

	public String getDsStaSum() {
		return dsStaSum;
	}

	public void setDsStaSum(String v) {
		this.dsStaSum = v;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String v) {
		this.titulo = v;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String v) {
		this.descricao = v;
	}

	public String getBibliografia() {
		return bibliografia;
	}

	public void setBibliografia(String v) {
		this.bibliografia = v;
	}

	public String getNumeroAula() {
		return numeroAula;
	}

	public void setNumeroAula(String v) {
		this.numeroAula = v;
	}

	public String getHoraInicial() {
		return horaInicial;
	}

	public void setHoraInicial(String v) {
		this.horaInicial = v;
	}

	public String getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(String v) {
		this.horaFinal = v;
	}

	public String getNrAlunos() {
		return nrAlunos;
	}

	public void setNrAlunos(String v) {
		this.nrAlunos = v;
	}

	public String getNrPresencas() {
		return nrPresencas;
	}

	public void setNrPresencas(String v) {
		this.nrPresencas = v;
	}

	public String getDtCriacao() {
		return dtCriacao;
	}

	public void setDtCriacao(String v) {
		this.dtCriacao = v;
	}

	public String getDtLimiteLanc() {
		return dtLimiteLanc;
	}

	public void setDtLimiteLanc(String v) {
		this.dtLimiteLanc = v;
	}

	public String getObsExtDtLim() {
		return obsExtDtLim;
	}

	public void setObsExtDtLim(String v) {
		this.obsExtDtLim = v;
	}

}
