/*
 * Abstract base for grade-sheet data access. It binds the inherited helpers to PautaData and
 * declares the lookups by id and by teacher, the launch update, the launch check and the
 * exam-place lookup, which PautaOracleHome implements with Oracle SQL.
 */
package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import model.lnd.PautaData;

/**
 * Data access of the grade sheets; the database-specific subclass holds the SQL.
 */
public abstract class PautaHome extends QueryHome<PautaData> {

	protected PautaHome() {
		super(PautaData.class);
	}

	public abstract PautaData findPautaByID(String codPauta) throws SQLException;

	/**
	 * PautaOracleHome returns distinct subjects here. codDuracao and codDepartamento narrow the
	 * result only when given.
	 */
	public abstract ArrayList<PautaData> findPautaByDocente(String codDocente, String codLectivo, String codDuracao, String codDepartamento,
			String cdPautaLancada) throws SQLException;

	public abstract ArrayList<PautaData> findPautaByDocenteDiscip(String codDocente, String codLectivo, String codDuracao, String codDiscip,
			String cdPautaLancada) throws SQLException;

	/**
	 * Each step adds a filter on top of findPautaByDocenteDiscip: the class, then the course when
	 * given.
	 */
	public abstract ArrayList<PautaData> findPautaByDocenteDiscipTurma(String codDocente, String codLectivo, String codDuracao, String codDiscip,
			String codTurma, String codCursoPauta, String cdPautaLancada) throws SQLException;

	/**
	 * PautaOracleHome changes only a sheet that is still being launched, so calling it on any
	 * other sheet changes no row.
	 */
	public abstract void updateLancarPauta(String codPauta) throws SQLException;

	/**
	 * PautaOracleHome answers true only while the sheet is being launched, launching has begun,
	 * and today is not past the expiry date.
	 */
	public abstract boolean podeLancarPauta(Integer codPauta) throws SQLException;

	public abstract String findDescLocalExame(Integer codLocalExame) throws SQLException;
}
