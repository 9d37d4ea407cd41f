package model.sie.dao;

import java.io.Serializable;

/**
 * The outcome of one enrolment a student asked in an exam season: the enrolment (year, period, unit), whether it was made (S/N) and why not.
 */
public class RegrasInscricaoExamesData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Year, period and unit are the enrolment's own values from the request, not the year argument
	 * of the call.
	 */
	private String cdLectivo;
	private String cdDuracao;
	private String cdDiscip;
	/**
	 * S when the enrolment was made and N otherwise. mensagem is then null, or the reason,
	 * respectively.
	 */
	private String inscrito;
	private String mensagem;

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

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String v) {
		this.cdDiscip = v;
	}

	public String getInscrito() {
		return inscrito;
	}

	public void setInscrito(String v) {
		this.inscrito = v;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String v) {
		this.mensagem = v;
	}

}
