/*
 * Reads the organic-unit table through a singleton built at class load and reached through
 * getHome. The list and the count reuse the same FROM, with no filter, so both cover every row of
 * the table.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the organic units (csp.t_tbuni_org).
 */
public class UnidadeOrganicaOracleHome extends QueryHome<UnidadeOrganicaData> {

	private static final String COLUMNS = "select cd_uni_org as CdUniOrg, ds_uni_org as DsUniOrg ";
	private static final String FROM = "from csp.t_tbuni_org ";

	private static final UnidadeOrganicaOracleHome home = new UnidadeOrganicaOracleHome();

	private UnidadeOrganicaOracleHome() {
		super(UnidadeOrganicaData.class);
	}

	public static UnidadeOrganicaOracleHome getHome() {
		return home;
	}

	/**
	 * No default order is appended, so the order comes only from orderBy.
	 */
	public ArrayList<UnidadeOrganicaData> findAllUnidadeOrganica(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, COLUMNS + FROM);
	}

	public long countAllUnidadeOrganica() throws SQLException {
		return count("select count(*) " + FROM);
	}
}
