/*
 * Reads careers through one shared instance: a list ordered by the caller's OrderByClause and a
 * count. Both are built on the same FROM, so they cover the same rows.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the careers of the employees (csp.t_tbcarreira).
 */
public class CarreiraOracleHome extends QueryHome<CarreiraData> {

	/**
	 * Each alias is a CarreiraData property name, such as CdCarreira for setCdCarreira.
	 */
	private static final String COLUMNS = "select cd_carreira as CdCarreira, ds_carreira as DsCarreira ";
	private static final String FROM = "from csp.t_tbcarreira ";

	private static final CarreiraOracleHome home = new CarreiraOracleHome();

	private CarreiraOracleHome() {
		super(CarreiraData.class);
	}

	public static CarreiraOracleHome getHome() {
		return home;
	}

	public ArrayList<CarreiraData> findAllCarreira(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, COLUMNS + FROM);
	}

	public long countAllCarreira() throws SQLException {
		return count("select count(*) " + FROM);
	}
}
