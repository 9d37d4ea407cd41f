package model.sia.dao;

import model.pdf.dao.PdfHome;

/**
 * The form of the enrolment form on the school's own template (UC): the names of its fields.
 */
public abstract class BoletimMatriculaUCHome extends PdfHome<BoletimMatriculaUCData> {

	/**
	 * Each value must equal a form field name of the UC template.
	 */
	public static final String FIELD_CD_ALUNO = "cdAluno";
	public static final String FIELD_NOME = "nome";
	public static final String FIELD_NOME_INSTITUICAO = "nomeInstituicao";
	public static final String FIELD_PAIS_MORADA = "paisMorada";
}
