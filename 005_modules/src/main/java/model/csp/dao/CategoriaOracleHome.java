package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the categories of the careers (csp.t_tbcategoria, with the career's name from csp.t_tbcarreira).
 */
public class CategoriaOracleHome extends QueryHome<CategoriaData> {

	/**
	 * The career name comes from a scalar subquery, so a category whose career has no row still
	 * lists, with a null DsCarreira.
	 */
	private static final String COLUMNS = "select c.cd_carreira as CdCarreira, c.cd_categoria as CdCategoria, c.ds_categoria as DsCategoria, "
			+ "(select ca.ds_carreira from csp.t_tbcarreira ca where ca.cd_carreira = c.cd_carreira) as DsCarreira ";
	private static final String FROM = "from csp.t_tbcategoria c ";

	private static final CategoriaOracleHome home = new CategoriaOracleHome();

	private CategoriaOracleHome() {
		super(CategoriaData.class);
	}

	public static CategoriaOracleHome getHome() {
		return home;
	}

	public ArrayList<CategoriaData> findAllCategoria(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, COLUMNS + FROM);
	}

	public long countAllCategoria() throws SQLException {
		// Counts every row of csp.t_tbcategoria, the same rows findAllCategoria lists.
		return count("select count(*) " + FROM);
	}

	/** The category of the code (the first by career when several careers use it); null when there is none. */
	public CategoriaData findCategoria(Integer cdCategoria) throws SQLException {
		return first(COLUMNS + FROM + "where c.cd_categoria = ? order by c.cd_carreira", cdCategoria);
	}
}
