/*
 * Reads the employee-group table through a singleton. The single instance is built when the class
 * loads and is reached only through getHome, because the constructor is private. Both queries
 * share the FROM fragment, so the listed rows and the count cover the same table.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the groups of employees (csp.t_tbgru_func).
 */
public class GrupoFuncionarioOracleHome extends QueryHome<GrupoFuncionarioData> {

	/**
	 * The aliases are spelt as GrupoFuncionarioData's property names, CdGruFunc and DsGruFunc.
	 */
	private static final String COLUMNS = "select cd_gru_func as CdGruFunc, ds_gru_func as DsGruFunc ";
	private static final String FROM = "from csp.t_tbgru_func ";

	private static final GrupoFuncionarioOracleHome home = new GrupoFuncionarioOracleHome();

	private GrupoFuncionarioOracleHome() {
		super(GrupoFuncionarioData.class);
	}

	public static GrupoFuncionarioOracleHome getHome() {
		return home;
	}

	/**
	 * The order depends only on orderBy, since no order-by is appended here.
	 */
	public ArrayList<GrupoFuncionarioData> findAllGruposFunc(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, COLUMNS + FROM);
	}

	public long countAllGruposFunc() throws SQLException {
		return count("select count(*) " + FROM);
	}
}
