/*
 * Reads and writes rows of sia_optico.t_documentos_mat, keyed by school year, enrolment number and
 * document id, through the QueryHome helpers of a single shared instance. Q_SELECT serves both
 * listing and lookup and never reads the content column. The content is fetched by a separate
 * query only when asked for. Writes either insert, update the content in place, or delete and
 * reinsert through replace.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the documents of the enrolments (sia_optico.t_documentos_mat).
 */
public class DocumentosImprimirOracleHome extends QueryHome<DocumentosImprimirData> {

	/**
	 * Ends with a space and an open WHERE, so callers can append either an ORDER BY or one more
	 * 'and' condition directly.
	 */
	private static final String Q_SELECT = "select cd_lectivo as CdLectivo, nr_matricula as CdMatricula, id_documento as Id "
			+ "from sia_optico.t_documentos_mat where cd_lectivo = ? and nr_matricula = ? ";
	private static final String Q_DOCUMENTO = "select documento from sia_optico.t_documentos_mat where cd_lectivo = ? and nr_matricula = ? and id_documento = ?";
	private static final String I_DOCUMENTO = "insert into sia_optico.t_documentos_mat (cd_lectivo, nr_matricula, id_documento, documento) values (?, ?, ?, ?)";
	private static final String U_DOCUMENTO = "update sia_optico.t_documentos_mat set documento = ? where cd_lectivo = ? and nr_matricula = ? and id_documento = ?";
	private static final String D_DOCUMENTO = "delete from sia_optico.t_documentos_mat where cd_lectivo = ? and nr_matricula = ? and id_documento = ?";

	private static final DocumentosImprimirOracleHome home = new DocumentosImprimirOracleHome();

	private DocumentosImprimirOracleHome() {
		super(DocumentosImprimirData.class);
	}

	public static DocumentosImprimirOracleHome getHome() {
		return home;
	}

	/** The documents of the enrolment, without their content. */
	public ArrayList<DocumentosImprimirData> findByMatricula(String cdLectivo, String cdMatricula) throws SQLException {
		// Rows come sorted by document id; documento stays null on each of them.
		return list(Q_SELECT + "order by id_documento", cdLectivo, cdMatricula);
	}

	/** The document, with its content when asked; null when there is none. */
	public DocumentosImprimirData findById(String cdLectivo, Long nrMatricula, String idDocumento, boolean comConteudo) throws SQLException {
		// Metadata is looked up first. The content query runs only when a row exists and
		// comConteudo is true, so a missing document costs a single query.
		DocumentosImprimirData d = first(Q_SELECT + "and id_documento = ?", cdLectivo, nrMatricula, idDocumento);
		if (d != null && comConteudo)
			d.setDocumento(stream(Q_DOCUMENTO, cdLectivo, nrMatricula, idDocumento));
		return d;
	}

	public void insert(DocumentosImprimirData d) throws SQLException {
		// Values follow the I_DOCUMENTO column order, with the content stream last.
		execute(I_DOCUMENTO, d.getCdLectivo(), d.getCdMatricula(), d.getId(), d.getDocumento());
	}

	/** Stores the document, replacing the one with the same id. */
	public void replace(DocumentosImprimirData d) throws SQLException {
		// Deleting first means the insert never meets an existing row with the same key. When no
		// such row exists the delete affects nothing and the insert still adds the document.
		execute(D_DOCUMENTO, d.getCdLectivo(), d.getCdMatricula(), d.getId());
		insert(d);
	}

	public void update(DocumentosImprimirData d) throws SQLException {
		// The content comes first to match the SET placeholder, followed by the three key values
		// of the WHERE. A key with no row updates nothing and raises no error.
		execute(U_DOCUMENTO, d.getDocumento(), d.getCdLectivo(), d.getCdMatricula(), d.getId());
	}
}
