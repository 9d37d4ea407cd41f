/*
 * Carries one printable enrolment document between DocumentosImprimirOracleHome and its callers.
 * The key parts (year, enrolment, id) are strings and the content is a stream.
 */
package model.sia.dao;

import java.io.InputStream;
import java.io.Serializable;

/**
 * A document of an enrolment to print (sia_optico.t_documentos_mat): school year, enrolment number,
 * document id and content.
 */
public class DocumentosImprimirData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdMatricula;
	private String id;
	/**
	 * transient, so a serialized and restored copy has documento null and only the three key
	 * fields. It is also null after findByMatricula, or after findById with comConteudo false.
	 */
	private transient InputStream documento;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public InputStream getDocumento() {
		return documento;
	}

	public void setDocumento(InputStream documento) {
		this.documento = documento;
	}
}
