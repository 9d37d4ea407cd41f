/*
 * Carries only the key columns of a student document; the document content itself is never read
 * into this bean. In findById, comConteudo only decides whether a row without content counts as
 * found.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A document kept for a student in a school year (cse.t_doc_aluno).
 */
public class DocumentosAlunoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String idDocumento;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String v) {
		this.cdCurso = v;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String v) {
		this.cdAluno = v;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String v) {
		this.idDocumento = v;
	}

}
