/*
 * Singleton reader of one employee's trade unions. The union name is fetched per row by a subquery
 * rather than a join. The list and the count share FROM and its one employee placeholder.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the trade unions of the employees (csp.t_sindic_func, with the union's name from csp.t_tbsindicato).
 */
public class SindicatoOracleHome extends QueryHome<SindicatoData> {

	/**
	 * A scalar subquery keeps rows whose union code has no match, with a null name; Oracle raises
	 * an error if more than one union row matches.
	 */
	private static final String COLUMNS = "select s.cd_funcionario as CdFuncionario, s.cd_sindicato as CdSindicato, (select t.ds_sindicato from csp.t_tbsindicato t "
			+ "where t.cd_sindicato = s.cd_sindicato) as DsSindicato, to_char(s.dt_inscricao, 'dd-mm-yyyy') as DtInscricao ";
	private static final String FROM = "from csp.t_sindic_func s where s.cd_funcionario = ? ";

	private static final SindicatoOracleHome home = new SindicatoOracleHome();

	private SindicatoOracleHome() {
		super(SindicatoData.class);
	}

	public static SindicatoOracleHome getHome() {
		return home;
	}

	public ArrayList<SindicatoData> findSindicatosFunc(Integer codFunc) throws SQLException {
		// The sort uses the raw date column, not the formatted text, so the order is chronological
		// rather than by day of the month.
		return list(COLUMNS + FROM + "order by s.dt_inscricao", codFunc);
	}

	public long countSindicatosFunc(Integer codFunc) throws SQLException {
		// The count needs no subquery, since the union name does not change the number of rows.
		return count("select count(*) " + FROM, codFunc);
	}
}
