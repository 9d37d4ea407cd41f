/*
 * Declares the teacher-subject queries and passes DocenteTurmaData.class to QueryHome as the row
 * type; DocenteTurmaOracleHome implements both.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Data access of the teachers' classes; the database-specific subclass holds the SQL.
 */
public abstract class DocenteTurmaHome extends QueryHome<DocenteTurmaData> {

	protected DocenteTurmaHome() {
		super(DocenteTurmaData.class);
	}

	/**
	 * In DocenteTurmaOracleHome, each row also carries the class's evaluation season, and the
	 * department filter applies to the subject's department.
	 */
	public abstract ArrayList<DocenteTurmaData> findByDocente(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva,
			Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso, OrderByClause orderBy) throws SQLException;

	/**
	 * Counts the rows that findByDocente lists for the same filters, with no order, so the two
	 * agree when paging.
	 */
	public abstract long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia,
			Integer codDepart, String codTurma, Integer cdCurso) throws SQLException;
}
