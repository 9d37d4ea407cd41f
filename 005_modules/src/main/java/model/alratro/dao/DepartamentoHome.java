/*
 * Abstract contract for department lookups whose constructor binds the inherited QueryHome to
 * DepartamentoData. countDepartByFilters takes the same institution and description inputs as
 * findDepartByFilters, minus the ordering, so a caller can get a total and a page of rows from one
 * set of filters.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Data access of the departments; the database-specific subclass holds the SQL.
 */
public abstract class DepartamentoHome extends QueryHome<DepartamentoData> {

	protected DepartamentoHome() {
		super(DepartamentoData.class);
	}

	public abstract long countDepartByFilters(Integer cdInst, String dsDepart) throws SQLException;

	public abstract DepartamentoData findById(Integer departId) throws SQLException;

	public abstract ArrayList<DepartamentoData> findByInstituic(Integer instituicId) throws SQLException;

	public abstract ArrayList<DepartamentoData> findAll() throws SQLException;

	public abstract ArrayList<DepartamentoData> findDepartByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException;
}
