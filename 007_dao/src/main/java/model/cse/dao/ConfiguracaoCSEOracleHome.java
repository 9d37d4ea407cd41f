package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the CSE configuration (cse.t_config_cse).
 */
public class ConfiguracaoCSEOracleHome extends QueryHome<ConfiguracaoCSEData> {

	/**
	 * The query has no where clause, so the result comes from whatever rows the table holds.
	 */
	private static final String Q_FIND = "select mostra_nota_nao_vald_list as MostraNotaNaoValdList, proc_presc_sit_alu as ProcPrestSitAlu from cse.t_config_cse";

	/**
	 * Created once when the class loads. The private constructor leaves getHome as the only way to
	 * reach it.
	 */
	private static final ConfiguracaoCSEOracleHome home = new ConfiguracaoCSEOracleHome();

	private ConfiguracaoCSEOracleHome() {
		// Gives QueryHome the bean type that the query rows are filled into.
		super(ConfiguracaoCSEData.class);
	}

	public static ConfiguracaoCSEOracleHome getHome() {
		return home;
	}

	public ConfiguracaoCSEData findConfiguracao() throws SQLException {
		return first(Q_FIND);
	}
}
