package pt.bratevex.alratro.parameters;

import java.util.Date;

/**
 * An identification document of a person (ALRATRO.INDIVIDUO): its type, number, check digit, archive, issue, expiry
 * and visa dates.
 */
public class IdentificationALRATRO {

	private Long arquivoId;

	private Date dataEmissao;

	private Date dataValidade;

	private Date dataVisto;

	private String digito;

	/**
	 * The number is kept as a Long, so leading zeros are lost: "00123" is stored as 123 and shown
	 * as "123".
	 */
	private Long numeroIdentificacao;

	private Long tipoIdentificacao;

	public IdentificationALRATRO() {
		super();
	}

	public Long getArquivoId() {
		return arquivoId;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public Date getDataVisto() {
		return dataVisto;
	}

	public String getDigito() {
		return digito;
	}

	/** The document number as the forms show it (text); the person record keeps it as a number. */
	public String getNumeroIdentificacao() {
		// Null stays null. The getter returns text, while the setter takes a Long.
		return numeroIdentificacao == null ? null : numeroIdentificacao.toString();
	}

	public Long getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setArquivoId(Long arquivoId) {
		this.arquivoId = arquivoId;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public void setDataVisto(Date dataVisto) {
		this.dataVisto = dataVisto;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public void setNumeroIdentificacao(Long numeroIdentificacao) {
		this.numeroIdentificacao = numeroIdentificacao;
	}

	public void setTipoIdentificacao(Long tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}
}
