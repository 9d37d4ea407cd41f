/*
 * Builds Oracle SQL for departments by appending clauses to a fixed select and from, then runs it
 * through the inherited count, list and first helpers; the filtered count and list share query, so
 * with the same filters the total matches the rows.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * Oracle access to the departments (alratro.t_tbdepart) and to the institutions they belong to
 * (alratro.t_assoc_depart_inst). The institution and the partial description (whatever the case)
 * are optional filters.
 */
public class DepartamentoOracleHome extends DepartamentoHome {

	/**
	 * No homepage column is selected here.
	 */
	private static final String COLUMNS = "select d.cd_depart as CdDepart, d.ds_depart as DsDepart ";
	/**
	 * where 1 = 1 lets every later clause, filter or key, begin with and.
	 */
	private static final String FROM = "from alratro.t_tbdepart d where 1 = 1 ";
	/**
	 * exists keeps a department single even when it is linked to the institution more than once.
	 */
	private static final String WHERE_INSTITUICAO = "and exists (select 1 from alratro.t_assoc_depart_inst a where a.cd_depart = d.cd_depart and a.cd_instituic = ?) ";

	private static final DepartamentoOracleHome home = new DepartamentoOracleHome();

	public static DepartamentoOracleHome getHome() {
		return home;
	}

	private static StringBuilder query(String select, List<Object> p, Integer cdInst, String dsDepart) {
		StringBuilder q = new StringBuilder(select).append(FROM);
		and(q, p, WHERE_INSTITUICAO, cdInst);
		and(q, p, "and upper(d.ds_depart) like upper(?) ", like(dsDepart));
		return q;
	}

	@Override
	public long countDepartByFilters(Integer cdInst, String dsDepart) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(query("select count(*) ", p, cdInst, dsDepart), p);
	}

	@Override
	public ArrayList<DepartamentoData> findDepartByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, cdInst, dsDepart), p, orderBy);
	}

	@Override
	public DepartamentoData findById(Integer departId) throws SQLException {
		return first(COLUMNS + FROM + "and d.cd_depart = ?", departId);
	}

	@Override
	public ArrayList<DepartamentoData> findByInstituic(Integer instituicId) throws SQLException {
		// WHERE_INSTITUICAO ends in a space, so the order by can be appended directly.
		return list(COLUMNS + FROM + WHERE_INSTITUICAO + "order by d.ds_depart", instituicId);
	}

	@Override
	public ArrayList<DepartamentoData> findAll() throws SQLException {
		// Unfiltered and sorted by description in the SQL, unlike the filtered list, which takes
		// the caller's ordering.
		return list(COLUMNS + FROM + "order by d.ds_depart");
	}
}
