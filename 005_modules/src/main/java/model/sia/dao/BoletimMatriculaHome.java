package model.sia.dao;

import model.pdf.dao.PdfHome;

/**
 * The form of the enrolment form (boletim de matrícula): the names of its fields.
 */
public abstract class BoletimMatriculaHome extends PdfHome<BoletimMatriculaData> {

	/**
	 * Each value must equal a field name in the PDF template, because insert fills the fields by
	 * these names.
	 */
	public static final String FIELD_CD_ALUNO = "cdAluno";
	public static final String FIELD_NOME = "nome";
	public static final String FIELD_NOME_INSTITUICAO = "nomeInstituicao";
	public static final String FIELD_DS_CURSO = "dsCurso";
	public static final String FIELD_PAIS_MORADA = "paisMorada";
	public static final String FIELD_INST_HABIL_ANT = "instHabilAnt";
	public static final String FIELD_CURSO_PROVENIENCIA = "cursoProveniencia";
	public static final String FIELD_DS_TIPO_ID = "dsTipoId";
}
