package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the documents kept for the students (cse.t_doc_aluno).
 */
public class DocumentosAlunoOracleHome extends QueryHome<DocumentosAlunoData> {

	/**
	 * Ends in a space so the optional content condition joins it. The binds follow the
	 * placeholders: year, student, course, document.
	 */
	private static final String Q_FIND_BY_ID = "select cd_lectivo as CdLectivo, cd_curso as CdCurso, cd_aluno as CdAluno, id_documento as IdDocumento "
			+ "from cse.t_doc_aluno where cd_lectivo = ? and cd_aluno = ? and cd_curso = ? and id_documento = ? ";

	private static final DocumentosAlunoOracleHome home = new DocumentosAlunoOracleHome();

	private DocumentosAlunoOracleHome() {
		super(DocumentosAlunoData.class);
	}

	public static DocumentosAlunoOracleHome getHome() {
		return home;
	}

	/** The document, only when its content is stored if asked; null when there is none. */
	public DocumentosAlunoData findById(String cdLectivo, Long cdAluno, Integer cdCurso, String idDocumento, boolean comConteudo)
			throws SQLException {
		return first(Q_FIND_BY_ID + (comConteudo ? "and documento is not null" : ""), cdLectivo, cdAluno, cdCurso, idDocumento);
	}
}
