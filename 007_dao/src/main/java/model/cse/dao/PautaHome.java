/*
 * Declares the pauta lookups that a database-specific subclass must implement: a count and a list,
 * both filtered by school year, duration, evaluation group and type, subject, class, single class
 * and teacher.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.AlratroNetDataUtil;
import model.dao.DaoHome;
import util.sql.OrderByClause;

/**
 * Data access of PautaData rows; the database-specific subclass holds the SQL.
 */
public abstract class PautaHome extends DaoHome<PautaData> {

	protected static final Class<PautaData> DATA_OBJECT_CLASS = PautaData.class;

	/**
	 * Takes the same eight filters, in the same order, as findPautas, which adds only the
	 * ordering.
	 */
	public abstract long countPautas(String codAnoLectivo, String codDuracao, Integer codGruAva ,Integer codAvalia, Long codDiscip , String cdTurma, String cdTurmaUnica, Integer codDocente) throws SQLException;

	public abstract ArrayList<PautaData> findPautas(String codAnoLectivo, String codDuracao, Integer codGruAva ,Integer codAvalia, Long codDiscip , String cdTurma, String cdTurmaUnica, Integer codDocente, OrderByClause orderBy) throws SQLException;

}
