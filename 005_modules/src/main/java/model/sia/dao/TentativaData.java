/*
 * Carries one attempt row as read by TentativaOracleHome. Every field is a String, even
 * nrTentativa, which the lookup takes as an Integer. dtMatricula arrives already formatted as
 * dd-mm-yyyy hh24:mi:ss.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * An attempt of an enrolment (sia_optico.t_tentativas_sia_opt).
 */
public class TentativaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdMatricula;
	/**
	 * Text, so parse attempt numbers before comparing them: as strings, "10" sorts before "9".
	 */
	private String nrTentativa;
	private String dtMatricula;
	private String cdEstado;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String v) {
		this.cdMatricula = v;
	}

	public String getNrTentativa() {
		return nrTentativa;
	}

	public void setNrTentativa(String v) {
		this.nrTentativa = v;
	}

	public String getDtMatricula() {
		return dtMatricula;
	}

	public void setDtMatricula(String v) {
		this.dtMatricula = v;
	}

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String v) {
		this.cdEstado = v;
	}

}
