package model.sia.dao;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DocumentosImprimirData implements Serializable {

	private String cdLectivo;
	private String cdMatricula;

	private InputStream documento;
	private String id;

	private static final long serialVersionUID = 1L;

	public DocumentosImprimirData() {
	}

	public InputStream getDocumento() {
		return documento;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDocumento(FileInputStream documento) {
		this.documento = documento;
	}

	public void setDocumento(ByteArrayInputStream documento) {
		this.documento = documento;
	}

	public void setDocumento(InputStream documento) {
		this.documento = documento;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

}
