/*
 * Carries four values, anoLectivo, nif, numeroIdentificacao and a TipoDocumentoIdentificacao, as a
 * plain mutable holder. It is built either empty and then filled through the setters, or in one
 * step through the four-argument constructor.
 */
package pt.bratevex.alratro.integracao;

import pt.obderel.schemas.data.sicabe.v1.TipoDocumentoIdentificacao;

public class ObterEstadoCandidaturaParameterData {

	/**
	 * This is a primitive int, so an object built with the no-argument constructor reports 0 here
	 * rather than null, while the three reference fields stay null.
	 */
	private int anoLectivo;
	private String nif;
	private String numeroIdentificacao;
	private TipoDocumentoIdentificacao tipoDocumentoIdentificacao;
	
	public ObterEstadoCandidaturaParameterData() {
		super();
	}
	
	/**
	 * Stores each argument as given, with no checks, so null strings or a null document type are
	 * kept and later returned by the getters.
	 */
	public ObterEstadoCandidaturaParameterData(int anoLectivo, String nif, String numeroIdentificacao, TipoDocumentoIdentificacao tipoDocumentoIdentificacao) {
		super();
		this.anoLectivo = anoLectivo;
		this.nif = nif;
		this.numeroIdentificacao = numeroIdentificacao;
		this.tipoDocumentoIdentificacao = tipoDocumentoIdentificacao;
	}

	public int getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(int anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNumeroIdentificacao() {
		return numeroIdentificacao;
	}

	public void setNumeroIdentificacao(String numeroIdentificacao) {
		this.numeroIdentificacao = numeroIdentificacao;
	}

	public TipoDocumentoIdentificacao getTipoDocumentoIdentificacao() {
		return tipoDocumentoIdentificacao;
	}

	public void setTipoDocumentoIdentificacao(TipoDocumentoIdentificacao tipoDocumentoIdentificacao) {
		this.tipoDocumentoIdentificacao = tipoDocumentoIdentificacao;
	}

}
