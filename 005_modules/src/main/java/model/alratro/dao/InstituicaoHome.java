/*
 * Declares the institution queries so that callers do not depend on the database, and passes
 * InstituicaoData.class to QueryHome as the row type; InstituicaoOracleHome implements each one.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Data access of the institutions of the school; the database-specific subclass holds the SQL.
 */
public abstract class InstituicaoHome extends QueryHome<InstituicaoData> {

	protected InstituicaoHome() {
		super(InstituicaoData.class);
	}

	public abstract int countInstituicaoWithHorarios() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAll() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAllByHorarios() throws SQLException;

	public abstract InstituicaoData findDefaultInstituicaoByHorarios() throws SQLException;

	public abstract InstituicaoData findInstituicaoById(Integer codInstituic) throws SQLException;

	/**
	 * InstituicaoOracleHome answers this by returning the result of findAllByHorarios.
	 */
	public abstract ArrayList<InstituicaoData> findInstituicoesComHorario() throws SQLException;
}
