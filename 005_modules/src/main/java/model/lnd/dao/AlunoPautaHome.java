/*
 * Abstract base for the data access of grade-sheet students. It ties the inherited query helpers
 * to AlunoPautasData and declares the finds and updates that a database-specific subclass must
 * implement. All of them take their keys as string codes.
 */
package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import model.lnd.AlunoPautasData;
import util.sql.OrderByClause;

/**
 * Data access of the students of the grade sheets; the database-specific subclass holds the SQL.
 */
public abstract class AlunoPautaHome extends QueryHome<AlunoPautasData> {

	/**
	 * Protected, so only subclasses such as AlunoPautaOracleHome can construct it.
	 */
	protected AlunoPautaHome() {
		super(AlunoPautasData.class);
	}

	/**
	 * In AlunoPautaOracleHome, "S" in resumirNomeAluno returns the short name and falls back to
	 * the full name.
	 */
	public abstract ArrayList<AlunoPautasData> findAlunoPauta(String codPauta, String resumirNomeAluno, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoPautasData> findAlunoPautaImpressao(String codPauta, String resumirNomeAluno, String notaMinimaImpressao,
			OrderByClause orderBy) throws SQLException;

	/**
	 * The eight codes from codPauta to codAluno select the row; numNota, dtNota, codStaEpo and
	 * codStatus are the values written.
	 */
	public abstract void updateAvaliacao(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva, String codAvalia,
			String codCurso, String codAluno, String numNota, String dtNota, String codStaEpo, String codStatus) throws SQLException;

	/**
	 * Receives only the eight key codes, since no new values are written.
	 */
	public abstract void updateInicializarAvaliacao(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva,
			String codAvalia, String codCurso, String codAluno) throws SQLException;

	/**
	 * Takes the same eight key codes as the updates, plus the name option.
	 */
	public abstract AlunoPautasData findAlunoByID(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva,
			String codAvalia, String codCurso, String codAluno, String resumirNomeAluno) throws SQLException;
}
