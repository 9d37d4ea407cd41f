package pt.bratevex.alratro.model.rules.sie;

import java.io.Serializable;

/**
 * The outcome of one enrolment a student asked in an exam season (SIEFlow.inscreverEpocaExames): the enrolment (school
 * year, period, course unit), whether it was made, and why not.
 */
public class RegrasInscricaoExames implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codeLectivo;

	private final String codeDuracao;

	private final Long codeDiscip;

	private final boolean inscrito;

	private final String mensagem;

	/**
	 * dados must not be null. Only its school year, period and course unit are kept. mensagem is
	 * null when the enrolment was made.
	 */
	public RegrasInscricaoExames(DadosInscricoes dados, boolean inscrito, String mensagem) {
		this.codeLectivo = dados.getCdLectivo();
		this.codeDuracao = dados.getCdDuracao();
		this.codeDiscip = dados.getCdDiscip();
		this.inscrito = inscrito;
		this.mensagem = mensagem;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public String getCodeDuracao() {
		return codeDuracao;
	}

	public Long getCodeDiscip() {
		return codeDiscip;
	}

	public boolean isInscrito() {
		return inscrito;
	}

	public String getMensagem() {
		return mensagem;
	}
}
